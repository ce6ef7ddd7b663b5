/*
 * Lets Gson deserialize JSON into a List of AuthGroupInfo by capturing the generic type.
 */
package selnotia.lbbs;

import com.google.gson.reflect.TypeToken;
import com.eltevio.dgc.entity.AuthGroupInfo;

import java.util.List;

final class AuthGroupListToken extends TypeToken<List<AuthGroupInfo>> {
    }
