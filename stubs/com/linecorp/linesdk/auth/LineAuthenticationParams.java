// Stand-in for the LINE SDK, under the short name that gmut calls: LINE login is not rebuilt here. What login asks for.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.n;

import java.util.List;

public class LineAuthenticationParams {
    final List<n> scopes;

    private LineAuthenticationParams(List<n> scopes) {
        this.scopes = scopes;
    }

    public static class c_2 {
        private List<n> scopes;

        public c_2 f(List<n> scopes) {
            this.scopes = scopes;
            return this;
        }

        public LineAuthenticationParams e() {
            return new LineAuthenticationParams(scopes);
        }
    }
}
