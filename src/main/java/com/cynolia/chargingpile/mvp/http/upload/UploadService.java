/*
 * Declares a Retrofit multipart POST to "upload" whose first map becomes query parameters and
 * second map named body parts, returning the raw response body as an Observable.
 */
package com.cynolia.chargingpile.mvp.http.upload;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

// rest接口
public interface UploadService {
    @Multipart
    @POST("upload")
    Observable<ResponseBody> uploadFileInfo(
            @QueryMap Map<String, String> map, @PartMap Map<String, RequestBody> maps
    );
}
