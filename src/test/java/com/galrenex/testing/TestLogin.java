package com.galrenex.testing;

import android.content.Context;

import com.galrenex.base.BaseApplication;
import com.galrenex.bean.TokenBean;
import com.galrenex.bean.UserCompaniesBean;
import com.galrenex.bean.UserDetails;
import com.galrenex.state.LoginState;
import com.galrenex.utils.GsonUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Test set-up for screens behind the login: logs a seeded user in through the stand-in server's own
 * endpoints and leaves the session as LoginActivity and FragmentMe leave it (token row 0, LoginState,
 * user details). The login job itself is tested through LoginActivity.
 */
public final class TestLogin {
    /** The seeded company admin; 13800000001 is a staff member of the same company. */
    public static final String ADMIN = "13800000000";

    private TestLogin() {
    }

    public static TokenBean login(ApiServerRule server, Context context, String phone) throws Exception {
        call("POST", "/account/validate-codes", "phone=" + phone, null);
        String body = call("POST", "/account/oauth/token", "scope=ui&grant_type=password&username=" + phone
                + "&password=" + server.lastCode(phone), "Basic YnJvd3Nlcjo=");
        TokenBean token = GsonUtil.GsonToBean(body, TokenBean.class);
        UserCompaniesBean companies = GsonUtil.GsonToBean(call("GET", "/account/user-companies?userId=" + token.getUser_id(),
                null, "Bearer " + token.getAccess_token()), UserCompaniesBean.class);
        if (companies.getData().size() > 0) {
            token = GsonUtil.GsonToBean(call("POST", "/account/oauth/token", "grant_type=refresh_token&refresh_token="
                    + token.getRefresh_token() + "&companyId=" + companies.getData().get(0).getCompanyId(),
                    "Basic YnJvd3Nlcjo="), TokenBean.class);
        }
        ((BaseApplication) context.getApplicationContext()).getDaoSession().getTokenBeanDao().insertOrReplace(token);
        LoginState.setTokenBean(token);
        LoginState.setIsLogin(true);
        LoginState.setIsTourist(token.getCompany_id() == -1);
        LoginState.setUserDetails(GsonUtil.GsonToBean(call("GET", "/account/users/" + token.getUser_id(), null,
                "Bearer " + token.getAccess_token()), UserDetails.class));
        return token;
    }

    /** Forgets any session, as logging out does. */
    public static void logout() {
        LoginState.setTokenBean(null);
        LoginState.setUserDetails(null);
        LoginState.setIsLogin(false);
        LoginState.setIsTourist(false);
        LoginState.setIsAdmin(false);
    }

    /** A plain request to the stand-in server, off the app's code; returns the body. */
    public static String call(String method, String path, String form, String auth) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.base") + path).openConnection();
        c.setRequestMethod(method);
        if (auth != null) {
            c.setRequestProperty("Authorization", auth);
        }
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
        }
        return bytes.toString("UTF-8");
    }
}
