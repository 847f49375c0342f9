/*
 * Serializable holder of a name, a value, an enabled flag and an in-memory byte buffer. The buffer
 * is transient, so writeObject writes its bytes as a byte array after the default fields, and
 * readObject rebuilds a new buffer from that array.
 */
package com.zenlanex.ipexplore.app.model;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class StreamData implements Serializable {

    private transient ByteArrayOutputStream outputStream;
    private String name;
    private String value;
    private boolean enabled;

    public ByteArrayOutputStream getOutputStream() {
        return outputStream;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setOutputStream(ByteArrayOutputStream outputStream) {
        this.outputStream = outputStream;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // Must stay after defaultWriteObject, because readObject reads the array in the same
        // order.
        out.writeObject(outputStream == null ? null : outputStream.toByteArray());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        byte[] bytes = (byte[]) in.readObject();
        // A null written for a missing buffer leaves outputStream null after deserialization.
        if (bytes != null) {
            outputStream = new ByteArrayOutputStream(bytes.length);
            outputStream.write(bytes, 0, bytes.length);
        }
    }

}
