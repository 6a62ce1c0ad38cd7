package com.obmenix.ma.android.net.retrofit.api;

import com.obmenix.ma.android.net.response.IssueActionResponse;
import com.obmenix.ma.android.objects.apiv2.CommentsResponse;
import com.obmenix.ma.android.objects.apiv2.DetailedServiceRequestType;
import com.obmenix.ma.android.objects.apiv2.IssueV2;
import com.obmenix.ma.android.objects.apiv2.IssuesResponse;
import com.obmenix.ma.android.objects.apiv2.ServiceRequestTypesResponse;
import com.obmenix.ma.android.objects.apiv2.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Issues, request types, comments and the signed-in user's profile. Paths are relative to the
 * base URL; the profile calls identify the user by the Authorization header alone.
 */
public interface SCFServiceV2 {

    /* ISSUES */

    /**
     * Issues near a point; params carries the filter entries (status, sort, search, zone_ids) and
     * the page.
     */
    @GET("api/v2/issues")
    Call<IssuesResponse> issuesList(@QueryMap Map<String, String> params,
                                    @Query("lat") String lat,
                                    @Query("lng") String lng,
                                    @Query("per_page") int perPage);

    /**
     * Issues inside the box given by its south-west and north-east corners.
     */
    @GET("api/v2/issues")
    Call<IssuesResponse> issuesListInBounds(@QueryMap Map<String, String> params,
                                            @Query("min_lat") String minLat,
                                            @Query("min_lng") String minLng,
                                            @Query("max_lat") String maxLat,
                                            @Query("max_lng") String maxLng,
                                            @Query("per_page") int perPage);

    /**
     * As issuesList, with each issue cut down to the comma-separated fields.
     */
    @GET("api/v2/issues")
    Call<IssuesResponse> issuesListSparse(@QueryMap Map<String, String> params,
                                          @Query("fields") String fields,
                                          @Query("lat") String lat,
                                          @Query("lng") String lng,
                                          @Query("per_page") int perPage);

    /**
     * Combines the bounding box with sparse fields and takes the same params map as issuesList.
     * Retrofit omits a query parameter passed as null, so a null fields value returns full issues.
     */
    @GET("api/v2/issues")
    Call<IssuesResponse> issuesListInBoundsSparse(@QueryMap Map<String, String> params,
                                                  @Query("fields") String fields,
                                                  @Query("min_lat") String minLat,
                                                  @Query("min_lng") String minLng,
                                                  @Query("max_lat") String maxLat,
                                                  @Query("max_lng") String maxLng,
                                                  @Query("per_page") int perPage);

    /**
     * The id goes into the path, and the body is the issue itself rather than a list response.
     */
    @GET("api/v2/issues/{id}")
    Call<IssueV2> getIssue(@Path("id") int issueId);

    /**
     * Creates an issue from a report; 201 when created, 202 when held for moderation.
     */
    @Multipart
    @POST("api/v2/issues")
    Call<IssueV2> createIssue(@Part List<MultipartBody.Part> images,
                              @PartMap Map<String, RequestBody> parts);

    /**
     * Possible duplicates of a new report; the url comes from the request type.
     */
    @GET
    Call<IssuesResponse> getPotentialDuplicates(@Url String url, @Query("open_only") boolean openOnly);

    /* ISSUE ACTIONS */

    @Multipart
    @POST("api/v2/issues/{id}/open")
    Call<IssueActionResponse> openIssue(@Path("id") int issueId,
                                        @Part List<MultipartBody.Part> images,
                                        @PartMap Map<String, RequestBody> parts);

    /**
     * Same multipart shape as openIssue: images as file parts, the other fields in the part map.
     */
    @Multipart
    @POST("api/v2/issues/{id}/acknowledge")
    Call<IssueActionResponse> acknowledgeIssue(@Path("id") int issueId,
                                               @Part List<MultipartBody.Part> images,
                                               @PartMap Map<String, RequestBody> parts);

    /**
     * Same multipart shape as openIssue: images as file parts, the other fields in the part map.
     */
    @Multipart
    @POST("api/v2/issues/{id}/close")
    Call<IssueActionResponse> closeIssue(@Path("id") int issueId,
                                         @Part List<MultipartBody.Part> images,
                                         @PartMap Map<String, RequestBody> parts);

    /**
     * POST adds the signed-in user's vote; revokeVoteForIssue sends DELETE to the same path.
     */
    @POST("api/v2/issues/{id}/vote")
    Call<IssueActionResponse> voteForIssue(@Path("id") int issueId);

    /**
     * Removes the vote that voteForIssue added.
     */
    @DELETE("api/v2/issues/{id}/vote")
    Call<IssueActionResponse> revokeVoteForIssue(@Path("id") int issueId);

    /**
     * Has no body; the user is identified by the Authorization header.
     */
    @POST("api/v2/issues/{id}/follow")
    Call<IssueActionResponse> followIssue(@Path("id") int issueId);

    /**
     * Unlike the other issue calls, the id is a String and the body is form-encoded with one
     * message field. The response is read as a plain string map.
     */
    @FormUrlEncoded
    @POST("api/v2/issues/{id}/flag")
    Call<HashMap<String, String>> flagIssue(@Path("id") String issueId, @Field("message") String message);

    /* COMMENTS */

    @GET("api/v2/issues/{id}/comments")
    Call<CommentsResponse> issueComments(@Path("id") int issueId);

    /**
     * Same multipart shape as the issue actions: images as file parts, text fields in the part
     * map.
     */
    @Multipart
    @POST("api/v2/issues/{id}/comments")
    Call<IssueActionResponse> postComment(@Path("id") int issueId,
                                          @Part List<MultipartBody.Part> images,
                                          @PartMap Map<String, RequestBody> parts);

    /* REQUEST TYPES */

    /**
     * The request types offered at a point; a null address is left out of the query.
     */
    @GET("api/v2/request_types")
    Call<ServiceRequestTypesResponse> getRequestTypes(@Query("lat") double lat,
                                                      @Query("lng") double lng,
                                                      @Query("address") String address);

    /**
     * One request type with its questions; the url comes from the request type list.
     */
    @GET
    Call<DetailedServiceRequestType> getRequestType(@Url String url);

    /* PROFILE */

    @GET("api/v2/profile")
    Call<User> getUserProfile();

    /**
     * Issues reported by the signed-in user. params carries paging and filters.
     */
    @GET("api/v2/profile/issues")
    Call<IssuesResponse> issuesByUser(@QueryMap Map<String, String> params);

    /**
     * Comments written by the signed-in user; takes the same kind of params map as issuesByUser.
     */
    @GET("api/v2/profile/comments")
    Call<CommentsResponse> commentsByUser(@QueryMap Map<String, String> params);
}
