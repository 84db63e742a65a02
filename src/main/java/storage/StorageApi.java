package storage;

import com.talsazo.storage.model.request.GetStorageRequest;
import com.talsazo.storage.model.request.MultipartCompleteRequest;
import com.talsazo.storage.model.request.UploadUrlRequest;
import com.talsazo.storage.model.response.UploadUrlResponse;

import io.reactivex.Single;

import java.io.File;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.i_2;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface StorageApi {
    /**
     * Methods taking a Continuation are Kotlin suspend functions; their Object result is either
     * the value or the coroutine suspension marker.
     */
    public Object getPreSignedUrl(GetStorageRequest request, Continuation<? super i_2> continuation);
    public i_2 fetchDownloadFile(String url);
    /**
     * Returns the whole Retrofit Response rather than the body alone, so callers can check the
     * HTTP status before reading it.
     */
    public Single<Response<ResponseBody>> callDownloadFile(String url);
    public Object fetchUploadUrl(UploadUrlRequest request, Continuation<? super i_2> continuation);
    public Object fetchUploadMultipartUrl(UploadUrlRequest request, Continuation<? super i_2> continuation);
    public Object uploadMultipartImages(String url, byte[] data, int partNumber, Continuation<? super i_2> continuation);
    public Object uploadImages(UploadUrlResponse uploadUrl, File file, Continuation<? super i_2> continuation);
    public Object fetchCompleteMultipart(MultipartCompleteRequest request, Continuation<? super i_2> continuation);
}
