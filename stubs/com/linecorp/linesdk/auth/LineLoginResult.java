// Stand-in for the LINE SDK, under the short name that gmut calls: LINE login is not rebuilt here. A login's result.
package com.linecorp.linesdk.auth;

public class LineLoginResult {
    public enum Code { SUCCESS, CANCEL, INTERNAL_ERROR }

    private final Code code;
    private final String token;
    private final String error;

    LineLoginResult(Code code, String token, String error) {
        this.code = code;
        this.token = token;
        this.error = error;
    }

    /** Its response code. */
    public Code k() {
        return code;
    }

    /** Its credential. */
    public Credential g() {
        return new Credential();
    }

    /** Its error. */
    public String e() {
        return error;
    }

    public class Credential {
        /** The access token. */
        public AccessToken a() {
            return new AccessToken();
        }
    }

    public class AccessToken {
        /** The token's string. */
        public String a() {
            return token;
        }
    }
}
