/*
 * Lets an OkHttp Cookie be stored with Java serialization by writing its fields one at a time and
 * building a new Cookie from them when read. Both Cookie fields are transient, so writeObject and
 * readObject carry all the data and must keep the same order and types. An instance made in code
 * returns the wrapped cookie from getRequest, while a deserialized one returns the rebuilt
 * cachedRequest.
 */
package com.zenlanex.netrequest.catchs;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

class SerializableRequest implements Serializable {
    private final transient Cookie request;
    private transient Cookie cachedRequest;

    SerializableRequest(Cookie request) {
        this.request = request;
    }

    Cookie getRequest() {
        return cachedRequest != null ? cachedRequest : request;
    }

    /**
     * Takes the values in write order: name, value, expiry, domain and path, then the secure,
     * httpOnly and hostOnly flags. secure and httpOnly are set only when their flag is true.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String scheme = (String) in.readObject();
        String host = (String) in.readObject();
        long port = in.readLong();
        String pathAndQuery = (String) in.readObject();
        String method = (String) in.readObject();
        boolean hasBody = in.readBoolean();
        boolean isGet = in.readBoolean();
        boolean isHttps = in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder()
                .name(scheme)
                .value(host)
                .expiresAt(port);

        // The third flag chooses between hostOnlyDomain and domain for the fourth string.
        builder = isHttps ? builder.hostOnlyDomain(pathAndQuery) : builder.domain(pathAndQuery);
        builder = builder.path(method);

        if (hasBody) {
            builder = builder.secure();
        }
        if (isGet) {
            builder = builder.httpOnly();
        }

        cachedRequest = builder.build();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(request.name());
        out.writeObject(request.value());
        out.writeLong(request.expiresAt());
        out.writeObject(request.domain());
        out.writeObject(request.path());
        out.writeBoolean(request.secure());
        out.writeBoolean(request.httpOnly());
        out.writeBoolean(request.hostOnly());
        out.writeBoolean(request.persistent());
    }
}
