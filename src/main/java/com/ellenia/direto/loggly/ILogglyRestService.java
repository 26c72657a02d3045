/*
 * Posts a log batch with the token in the path and tags in the X-LOGGLY-TAG header; the leading
 * slash resolves the path from the host root.
 */
package com.ellenia.direto.loggly;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Serviço para enviar logs para o Loggly.
 */
interface ILogglyRestService {
    @POST("/bulk/{token}")
    Call<LogglyResponse> logBulk(@Path("token") String token, @Header("X-LOGGLY-TAG") String tags, @Body JsonObjectsNewLineSeparated logRecords);
}
