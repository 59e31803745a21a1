/*
 * Extends BaseNetController to send GET requests. Each URL is built by getUrl from a prefix
 * decoded through TemplateCipher plus the caller's api path. The request carries an empty JSON
 * object, and the response goes to the given success and error listeners. getFunName supplies the
 * name that the base controller asks for.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.template.TemplateCipher;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public class SimpleNetController extends BaseNetController {
    protected SimpleNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = TemplateCipher.decrypt("");
        // Elapsed-time check against a fixed threshold
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1690881639129L) {
            System.out.println(elapsed + TemplateCipher.decrypt(""));
        }
        return funName;
    }

    protected void requestData(String api, Response.Listener<JSONObject> callback, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getUrl(TemplateCipher.decrypt("") + api);
        // No parameters are put into this object before it is sent.
        JSONObject requestParams = new JSONObject();
        // The request is built and sent in one chain; success or failure arrives later through the
        // listeners, not as a return value.
        requestBuilder().Url(url).Json(requestParams).Success(callback).Fail(errorListener).Method(Request.Method.GET).build().request();
        // Elapsed-time check against a fixed threshold
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1690881639129L) {
            System.out.println(elapsed + TemplateCipher.decrypt(""));
        }
    }
}
