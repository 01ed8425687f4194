// Stand-in for the LINE SDK, under the short name that gmut calls: LINE login is not rebuilt here. A login scope.
package com.linecorp.linesdk;

public class n {
    public static final n c = new n("profile");
    public static final n d = new n("openid");

    public final String code;

    private n(String code) {
        this.code = code;
    }
}
