// Stand-in for the Baidu map SDK's CoordType (not served by Maven Central): BD09LL is Baidu's
// latitude/longitude datum.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
