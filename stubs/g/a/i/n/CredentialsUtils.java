package g.a.i.n;

import com.anchorfree.partner.api.response.Credentials;

/**
 * Stand-in for the VPN SDK's credentials helper: the country that credentials were issued for.
 */
public final class CredentialsUtils {

    public static String getCountry(Credentials credentials) {
        return credentials == null ? "" : credentials.getCountry();
    }
}
