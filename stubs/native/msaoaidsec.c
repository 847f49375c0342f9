/*
 * Stand-in for libmsaoaidsec.so, the native part of the MSA OAID SDK (outside code, not served).
 * BaseApplication loads it with System.loadLibrary("msaoaidsec"); the build compiles this file
 * with gcc into target/native, which is on java.library.path for the tests and the start.
 */
int msaoaidsec_loaded(void) {
    return 1;
}
