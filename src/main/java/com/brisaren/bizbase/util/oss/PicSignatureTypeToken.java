/*
 * A named subclass that keeps the full generic type ApiHttpResponse<PicSignatureResponse>
 * available at runtime for Gson parsing.
 */
package com.brisaren.bizbase.util.oss;

import com.google.gson.reflect.TypeToken;
import com.brisaren.base.mapi.ApiHttpResponse;

class PicSignatureTypeToken extends TypeToken<ApiHttpResponse<PicSignatureResponse>> {
}
