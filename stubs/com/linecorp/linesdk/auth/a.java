// Stand-in for the LINE SDK, under the short name that gmut calls: LINE login is not rebuilt here. The login's entry. The login
// screen's result Intent carries the access token under TOKEN, or an error under ERROR.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import com.linecorp.linesdk.n;

public class a {
    public static final String LOGIN = "com.linecorp.linesdk.auth.LOGIN";
    public static final String CHANNEL_ID = "channelId";
    public static final String SCOPES = "scopes";
    public static final String TOKEN = "accessToken";
    public static final String ERROR = "error";

    /** The Intent that opens the login screen. */
    public static Intent b(Context context, String channelId, LineAuthenticationParams params) {
        ArrayList<String> scopes = new ArrayList<>();
        for (n scope : params.scopes) {
            scopes.add(scope.code);
        }
        return new Intent(LOGIN).putExtra(CHANNEL_ID, channelId).putStringArrayListExtra(SCOPES, scopes);
    }

    /** The login's result: no Intent, or one that carries no result, is a cancel. */
    public static LineLoginResult d(Intent data) {
        if (data != null && data.hasExtra(ERROR)) {
            return new LineLoginResult(LineLoginResult.Code.INTERNAL_ERROR, null, data.getStringExtra(ERROR));
        }
        String token = data == null ? null : data.getStringExtra(TOKEN);
        if (token == null) {
            return new LineLoginResult(LineLoginResult.Code.CANCEL, null, null);
        }
        return new LineLoginResult(LineLoginResult.Code.SUCCESS, token, null);
    }
}
