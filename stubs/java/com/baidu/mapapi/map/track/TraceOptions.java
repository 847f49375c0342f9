// Stand-in for the Baidu map SDK's TraceOptions (not served by Maven Central). The app only
// declares a field of this type, so it has no members.
package com.baidu.mapapi.map.track;

public class TraceOptions {
}
