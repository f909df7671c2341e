/*
 * Routes an incoming Bundle by type. Type 1 is parsed as an authorization request, its scope
 * strings are stripped of spaces, and it goes to the listener's onReq. Type 2 is parsed as an
 * authorization response and goes to onResp. It returns true only when a listener is present, the
 * type is 1 or 2, and the parsed object passes checkArgs; otherwise nothing is delivered.
 */
package app.auth;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

import app.handler.AuthDispatcher;
import app.handler.AuthListener;
import app.model.BaseResponse;

public final class AuthHandler implements AuthDispatcher {

   @Override
   public final boolean handle(int type, Bundle bundle, AuthListener cb) {
      if (cb == null) {
         return false;
      } else if (type == 1) {
         Authorization.Request request = new Authorization.Request(bundle);
         if (!request.checkArgs()) {
            return false;
         } else {
            String scope = request.scope;
            if (scope != null) {
               // Removes every space, so "a, b" becomes "a,b"; null scopes stay null.
               request.scope = scope.replace(" ", "");
            }

            scope = request.optionalScope1;
            if (scope != null) {
               request.optionalScope1 = scope.replace(" ", "");
            }

            scope = request.optionalScope0;
            if (scope != null) {
               request.optionalScope0 = scope.replace(" ", "");
            }

            cb.onReq(request);
            return true;
         }
      } else if (type == 2) {
         BaseResponse resp = new Authorization.Response(bundle);
         if (resp.checkArgs()) {
            cb.onResp(resp);
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }
}
