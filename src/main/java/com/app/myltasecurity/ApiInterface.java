/*
 * Declares the HTTP API of the app's backend as a Retrofit service. Retrofit builds the
 * implementation at runtime, and each method only creates a Call; nothing is sent until the caller
 * runs execute or enqueue, which sends the request and turns the JSON reply into the declared
 * model type. Two styles of endpoint appear. The pre-login calls (societies, roles, languages,
 * registration, login and their OTP steps) use fixed paths resolved against the Retrofit base URL
 * and carry constant headers from @Headers. Most other calls take the whole target through @Url,
 * plus the token, content type, app signature and usually the language as per-call header
 * arguments, so each caller builds its URL and supplies the session token.
 */
package com.app.myltasecurity;

import com.app.myltasecurity.Model.AcceptMaintenanceReceiveServiceLead;
import com.app.myltasecurity.Model.AcceptMaintenanceServiceModel;
import com.app.myltasecurity.Model.EventModel.AllListEventModel;
import com.app.myltasecurity.Model.EventModel.AllListEventReceiveModel;
import com.app.myltasecurity.Model.EventModel.DeleteEventModel;
import com.app.myltasecurity.Model.EventModel.UpdateEventModel;
import com.app.myltasecurity.Model.GrievanceModel.GrievanceReplyModel;
import com.app.myltasecurity.Model.GrievanceModel.GrievanceReplyReceiveModel;
import com.app.myltasecurity.Model.GrievanceModel.GrievancelistModel;
import com.app.myltasecurity.Model.GrievanceModel.GrievancelistReceiveModel;
import com.app.myltasecurity.Model.GuardModel.AddGuardModel;
import com.app.myltasecurity.Model.GuardModel.AddGuardReceiveModel;
import com.app.myltasecurity.Model.GuardModel.AllGuardReceiveModel;
import com.app.myltasecurity.Model.GuardModel.DeleteGuardModel;
import com.app.myltasecurity.Model.GuardModel.DeleteGuardReceiveModel;
import com.app.myltasecurity.Model.GuardModel.UpdateGuardModel;
import com.app.myltasecurity.Model.GuardModel.UpdateGuardReceiveModel;
import com.app.myltasecurity.Model.LanguageModel.LangaugeListModel;
import com.app.myltasecurity.Model.LanguageModel.LanguageChangeModel;
import com.app.myltasecurity.Model.LanguageModel.LanguageChangeReceieveModel;
import com.app.myltasecurity.Model.LoginModel.LoginModel;
import com.app.myltasecurity.Model.LoginModel.LoginOtpVerificationModel;
import com.app.myltasecurity.Model.LoginModel.LoginOtpVerificationRecieveModel;
import com.app.myltasecurity.Model.LoginModel.LoginRecieveModel;
import com.app.myltasecurity.Model.LoginModel.LoginResendModel;
import com.app.myltasecurity.Model.MaidModel.AddMaidModel;
import com.app.myltasecurity.Model.MaidModel.AddMaidRecieveModel;
import com.app.myltasecurity.Model.MaidModel.AllMaidModel;
import com.app.myltasecurity.Model.MaidModel.AllMaidRecieveModel;
import com.app.myltasecurity.Model.MaidModel.DeleteMaidModel;
import com.app.myltasecurity.Model.MaidModel.DeleteRecieveModel;
import com.app.myltasecurity.Model.MaidModel.UpdateMaidModel;
import com.app.myltasecurity.Model.MaidModel.UpdateMaidReceiveModel;
import com.app.myltasecurity.Model.MaintenanceServiceModel;
import com.app.myltasecurity.Model.MaintenanceServiceReceiveModel;
import com.app.myltasecurity.Model.MaintenanceStaffModel.AddMaintenaceStaffModel;
import com.app.myltasecurity.Model.MaintenanceStaffModel.AddMaintenaceStaffReceiveModel;
import com.app.myltasecurity.Model.MaintenanceStaffModel.AllMaintenanceStaffModel;
import com.app.myltasecurity.Model.MaintenanceStaffModel.AllMaintenanceStaffRecieveModel;
import com.app.myltasecurity.Model.MaintenanceStaffModel.DeleteMaintenaceStaffReceiveModel;
import com.app.myltasecurity.Model.MaintenanceStaffModel.DeleteMaintenanceStaffModel;
import com.app.myltasecurity.Model.MaintenanceStaffModel.UpdateMaintenanceStaffModel;
import com.app.myltasecurity.Model.MaintenanceStaffModel.UpdateMaintenanceStaffReceiveModel;
import com.app.myltasecurity.Model.New_Visitor.AllPreApprovedVisitorModel;
import com.app.myltasecurity.Model.New_Visitor.AllPreApprovedVisitorReciveModel;
import com.app.myltasecurity.Model.New_Visitor.All_Visitor;
import com.app.myltasecurity.Model.New_Visitor.All_VisitorRecieveModel;
import com.app.myltasecurity.Model.New_Visitor.ScheduleModel;
import com.app.myltasecurity.Model.New_Visitor.ScheduleReceiveModel;
import com.app.myltasecurity.Model.New_Visitor.VisitorModel;
import com.app.myltasecurity.Model.New_Visitor.VisitorRecieveModel;
import com.app.myltasecurity.Model.New_Visitor.WingsModel;
import com.app.myltasecurity.Model.New_Visitor.WingsRecieveModel;
import com.app.myltasecurity.Model.NoticeModel.AddNoticeModel;
import com.app.myltasecurity.Model.NoticeModel.AddReceiveNoticeModel;
import com.app.myltasecurity.Model.NoticeModel.AllListNoticeModel;
import com.app.myltasecurity.Model.NoticeModel.AllListReceiveNoticeModel;
import com.app.myltasecurity.Model.NoticeModel.DeleteNoticeModel;
import com.app.myltasecurity.Model.NoticeModel.DeleteRecieveNoticeModel;
import com.app.myltasecurity.Model.NoticeModel.UpdateNoticeModel;
import com.app.myltasecurity.Model.NoticeModel.UpdateNoticeReceiveModel;
import com.app.myltasecurity.Model.NotificationModel;
import com.app.myltasecurity.Model.NotificationReceiveModel;
import com.app.myltasecurity.Model.OtpModel.OtpModel;
import com.app.myltasecurity.Model.OtpModel.OtpRecieveModel;
import com.app.myltasecurity.Model.QrCodeModel.MaidModelQr;
import com.app.myltasecurity.Model.QrCodeModel.MaidReceiveModelQr;
import com.app.myltasecurity.Model.QrCodeModel.MaintenanceStaffModelQr;
import com.app.myltasecurity.Model.QrCodeModel.MaintenanceStaffReceiveModelQr;
import com.app.myltasecurity.Model.QrCodeModel.SecurityModelQr;
import com.app.myltasecurity.Model.QrCodeModel.SecurityReceiveModelQr;
import com.app.myltasecurity.Model.RejectMaintenanceReceiveModel;
import com.app.myltasecurity.Model.RejectMantenanceSeviceModel;
import com.app.myltasecurity.Model.SignUpModel.RoleModel;
import com.app.myltasecurity.Model.SignUpModel.SignUpModel;
import com.app.myltasecurity.Model.SignUpModel.SignUpOtpVerificationModel;
import com.app.myltasecurity.Model.SignUpModel.SignUpOtpVerificationRecieveModel;
import com.app.myltasecurity.Model.SignUpModel.SignUpRecieveModel;
import com.app.myltasecurity.Model.SignUpModel.SignUpResendOtpModel;
import com.app.myltasecurity.Model.SignUpModel.SocietyModel;
import com.app.myltasecurity.Model.Survey_Model.DeleteSurveyRecieveModel;
import com.app.myltasecurity.Model.Survey_Model.DeleteSurveymodel;
import com.app.myltasecurity.Model.Survey_Model.SendQuestionModel;
import com.app.myltasecurity.Model.Survey_Model.SendQuestionRecieveModel;
import com.app.myltasecurity.Model.Survey_Model.ShowResponseReceiveModel;
import com.app.myltasecurity.Model.Survey_Model.ShowResponsemodel;
import com.app.myltasecurity.Model.Survey_Model.SurveylistModel;
import com.app.myltasecurity.Model.Survey_Model.SurveylistRecieveModel;
import com.app.myltasecurity.Model.UploadFile.UploadFileReceiveModel;
import com.app.myltasecurity.Model.VehicleIn.VehicleInModel;
import com.app.myltasecurity.Model.VehicleIn.VehicleInReceiveModel;
import com.app.myltasecurity.Model.VehicleOut.VehicleAddInOutModel;
import com.app.myltasecurity.Model.VehicleOut.VehicleAddInOutReceiveModel;
import com.app.myltasecurity.Model.VehicleOut.VehicleOutModel;
import com.app.myltasecurity.Model.VehicleOut.VehicleOutReceiveModel;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Retrofit checks each method's annotations when that method is first invoked, unless the Retrofit
 * instance validates eagerly. A wrong annotation combination compiles and only throws
 * IllegalArgumentException at runtime.
 */
public interface ApiInterface {

    @FormUrlEncoded
    @POST("login")
    Call<LoginModel> loginUser(@FieldMap Map<String, String> jsonParams);


    @POST("registration")
    @Headers({"X-APP-SING: app_sign"})
    Call<SignUpRecieveModel> postJson(@Body SignUpModel modal);


    /**
     * Needs no token because only the constant signature header is sent, so it can run before any
     * login. The reply is deserialized into SocietyModel.
     */
    @GET("pre-auth/all-societies")
    @Headers({"X-APP-SING: app_sign"})
    Call<SocietyModel> getSociety();

    /**
     * Follows the same token-free GET pattern as getSociety. The result is deserialized into
     * RoleModel.
     */
    @GET("pre-auth/master-data")
    @Headers({"X-APP-SING:app_sign"})
    Call<RoleModel> getRole();


    /**
     * Lists languages without a token. changelanguage below is the token-bearing call that submits
     * a choice.
     */
    @GET("pre-auth/all-languages")
    @Headers({"X-APP-SING:app_sign"})
    Call<LangaugeListModel> getLanguage();

    @POST
    Call<LanguageChangeReceieveModel> changelanguage(@Url String url,
                                                     @Header("X-APP-TOKEN") String user_token,
                                                     @Header("Content-Type") String content_type,
                                                     @Header("X-APP-SING") String app_sign,
                                                     @Header("X-APP-LANG") String lang,
                                                     @Body LanguageChangeModel model);

    /**
     * Posts the OTP entered after registration. Only the signature header is sent, so no session
     * token is needed yet.
     */
    @POST("registration/verify-otp")
    @Headers({"X-APP-SING:app_sign"})
    Call<SignUpOtpVerificationRecieveModel> SignUpVerificationOtp(@Body SignUpOtpVerificationModel model);

    /**
     * Requests the registration OTP again. The reply reuses SignUpRecieveModel, the same type
     * postJson returns.
     */
    @POST("registration/resend-otp")
    @Headers({"X-APP-SING:app_sign"})
    Call<SignUpRecieveModel> SignUpVerificationResendOtp(@Body SignUpResendOtpModel model);

    @Multipart
    @POST
    Call<UploadFileReceiveModel> uploadImage(@Url String url,
                                             @Header("Content-Type") String content_type,
                                             @Header("X-APP-SING") String app_sign,
                                             @Part MultipartBody.Part profileimg,
                                             @Part("s3File") RequestBody s3File,
                                             @Part("test") String test);


    /**
     * Sends a single file part to a fixed path and adds no headers at all, neither signature nor
     * token.
     */
    @Multipart
    @POST("user/updateprofile")
    Call<UploadFileReceiveModel> updateProfile(@Part MultipartBody.Part photo);


    /**
     * The three QR methods share one shape: a token-bearing POST to a caller-supplied URL, whose
     * body and reply types pick maid, guard or maintenance-staff data. Since the URL is not fixed,
     * pairing a method with the wrong URL still compiles, and the mismatch only shows up at
     * runtime in the parsed reply.
     */
    @POST
    Call<MaidReceiveModelQr> QrMaidStaff(@Url String url,
                                         @Header("X-APP-TOKEN") String user_token,
                                         @Header("Content-Type") String content_type,
                                         @Header("X-APP-SING") String app_sign,
                                         @Header("X-APP-LANG") String lang,
                                         @Body MaidModelQr modal);

    /**
     * Same header set as QrMaidStaff. The guard lookup uses SecurityModelQr as its body and reads
     * the reply into SecurityReceiveModelQr.
     */
    @POST
    Call<SecurityReceiveModelQr> QrSecurityGuard(@Url String url,
                                                 @Header("X-APP-TOKEN") String user_token,
                                                 @Header("Content-Type") String content_type,
                                                 @Header("X-APP-SING") String app_sign,
                                                 @Header("X-APP-LANG") String lang,
                                                 @Body SecurityModelQr modal);

    /**
     * Same header set as QrMaidStaff. The maintenance-staff lookup sends MaintenanceStaffModelQr
     * and reads MaintenanceStaffReceiveModelQr.
     */
    @POST
    Call<MaintenanceStaffReceiveModelQr> QrMaintenanceStaff(@Url String url,
                                                            @Header("X-APP-TOKEN") String user_token,
                                                            @Header("Content-Type") String content_type,
                                                            @Header("X-APP-SING") String app_sign,
                                                            @Header("X-APP-LANG") String lang,
                                                            @Body MaintenanceStaffModelQr modal);

    /**
     * Retrieves the grievance list. replayGrievance below posts a reply with the same five
     * headers.
     */
    @POST
    Call<GrievancelistReceiveModel> AllGrievanceList(@Url String url,
                                                     @Header("X-APP-TOKEN") String user_token,
                                                     @Header("Content-Type") String content_type,
                                                     @Header("X-APP-SING") String app_sign,
                                                     @Header("X-APP-LANG") String lang,
                                                     @Body GrievancelistModel modal);

    /**
     * Sends a grievance reply as GrievanceReplyModel and parses the answer into
     * GrievanceReplyReceiveModel.
     */
    @POST
    Call<GrievanceReplyReceiveModel> replayGrievance(@Url String url,
                                                     @Header("X-APP-TOKEN") String user_token,
                                                     @Header("Content-Type") String content_type,
                                                     @Header("X-APP-SING") String app_sign,
                                                     @Header("X-APP-LANG") String lang,
                                                     @Body GrievanceReplyModel modal);

    /**
     * Lists maids. AllGuardData also sends AllMaidModel as its request type, so a change to that
     * model's fields alters both requests.
     */
    @POST
    Call<AllMaidRecieveModel> MaidData(@Url String url,
                                       @Header("X-APP-TOKEN") String user_token,
                                       @Header("Content-Type") String content_type,
                                       @Header("X-APP-SING") String app_sign,
                                       @Header("X-APP-LANG") String lang,
                                       @Body AllMaidModel modal);


    @POST
    Call<All_VisitorRecieveModel> AllVisitorData(@Url String url,
                                                 @Header("X-APP-TOKEN") String user_token,
                                                 @Header("Content-Type") String content_type,
                                                 @Header("X-APP-SING") String app_sign,
                                                 @Body All_Visitor modal);

    /**
     * Fetches wing data for the visitor screens, again with token, content type and signature but
     * no language header.
     */
    @POST
    Call<WingsRecieveModel> WingsData(@Url String url,
                                      @Header("X-APP-TOKEN") String user_token,
                                      @Header("Content-Type") String content_type,
                                      @Header("X-APP-SING") String app_sign,
                                      @Body WingsModel modal);

    /**
     * Submits a visitor as VisitorModel without a language header. The reply is parsed into
     * VisitorRecieveModel.
     */
    @POST
    Call<VisitorRecieveModel> visitiorData(@Url String url,
                                           @Header("X-APP-TOKEN") String user_token,
                                           @Header("Content-Type") String content_type,
                                           @Header("X-APP-SING") String app_sign,
                                           @Body VisitorModel modal);

    /**
     * Schedules a visitor. Unlike the three visitor calls above, it includes the language header.
     */
    @POST
    Call<ScheduleReceiveModel> ScheduleVisitor(@Url String url,
                                               @Header("X-APP-TOKEN") String user_token,
                                               @Header("Content-Type") String content_type,
                                               @Header("X-APP-SING") String app_sign,
                                               @Header("X-APP-LANG") String lang,
                                               @Body ScheduleModel modal);

    /**
     * Creates a maid record. DeleteMaid and UpdateMaid further down act on maid records with their
     * own request and reply models.
     */
    @POST
    Call<AddMaidRecieveModel> AddMaid(@Url String url,
                                      @Header("X-APP-TOKEN") String user_token,
                                      @Header("Content-Type") String content_type,
                                      @Header("X-APP-SING") String app_sign,
                                      @Header("X-APP-LANG") String lang,
                                      @Body AddMaidModel modal);

    /**
     * Fetches pre-approved visitors as AllPreApprovedVisitorReciveModel, with the full header set
     * including language.
     */
    @POST
    Call<AllPreApprovedVisitorReciveModel> AllPreApprovedVisitorList(@Url String url,
                                                                     @Header("X-APP-TOKEN") String user_token,
                                                                     @Header("Content-Type") String content_type,
                                                                     @Header("X-APP-SING") String app_sign,
                                                                     @Header("X-APP-LANG") String lang,
                                                                     @Body AllPreApprovedVisitorModel modal);

    /**
     * Adds a guard. AllGuardData, DeleteGuard and UpdateGuard below make up the guard operations
     * with the same five headers.
     */
    @POST
    Call<AddGuardReceiveModel> AddGuard(@Url String url,
                                        @Header("X-APP-TOKEN") String user_token,
                                        @Header("Content-Type") String content_type,
                                        @Header("X-APP-SING") String app_sign,
                                        @Header("X-APP-LANG") String lang,
                                        @Body AddGuardModel modal);

    /**
     * The guard listing uses AllMaidModel as its request body rather than a guard-specific type,
     * while the reply is read as AllGuardReceiveModel.
     */
    @POST
    Call<AllGuardReceiveModel> AllGuardData(@Url String url,
                                            @Header("X-APP-TOKEN") String user_token,
                                            @Header("Content-Type") String content_type,
                                            @Header("X-APP-SING") String app_sign,
                                            @Header("X-APP-LANG") String lang,
                                            @Body AllMaidModel modal);

    /**
     * Deletes a guard described by DeleteGuardModel. The outcome is read from
     * DeleteGuardReceiveModel.
     */
    @POST
    Call<DeleteGuardReceiveModel> DeleteGuard(@Url String url,
                                              @Header("X-APP-TOKEN") String user_token,
                                              @Header("Content-Type") String content_type,
                                              @Header("X-APP-SING") String app_sign,
                                              @Header("X-APP-LANG") String lang,
                                              @Body DeleteGuardModel modal);

    /**
     * Updates a guard from UpdateGuardModel. The reply is parsed as UpdateGuardReceiveModel.
     */
    @POST
    Call<UpdateGuardReceiveModel> UpdateGuard(@Url String url,
                                              @Header("X-APP-TOKEN") String user_token,
                                              @Header("Content-Type") String content_type,
                                              @Header("X-APP-SING") String app_sign,
                                              @Header("X-APP-LANG") String lang,
                                              @Body UpdateGuardModel modal);


    /**
     * The request body is VehicleInModel, while the reply is parsed into VehicleOutReceiveModel,
     * so callers read the result through that type's fields.
     */
    @POST
    Call<VehicleOutReceiveModel> VehicleIn(@Url String url,
                                           @Header("X-APP-TOKEN") String user_token,
                                           @Header("Content-Type") String content_type,
                                           @Header("X-APP-SING") String app_sign,
                                           @Header("X-APP-LANG") String lang,
                                           @Body VehicleInModel modal);

    /**
     * The request body is VehicleOutModel, while the reply is parsed into VehicleInReceiveModel,
     * so callers read the result through that type's fields.
     */
    @POST
    Call<VehicleInReceiveModel> VehicleOut(@Url String url,
                                           @Header("X-APP-TOKEN") String user_token,
                                           @Header("Content-Type") String content_type,
                                           @Header("X-APP-SING") String app_sign,
                                           @Header("X-APP-LANG") String lang,
                                           @Body VehicleOutModel modal);

    /**
     * Records a vehicle entry or exit through VehicleAddInOutModel, with its own reply type and
     * the full header set.
     */
    @POST
    Call<VehicleAddInOutReceiveModel> VehicleInOut(@Url String url,
                                                   @Header("X-APP-TOKEN") String user_token,
                                                   @Header("Content-Type") String content_type,
                                                   @Header("X-APP-SING") String app_sign,
                                                   @Header("X-APP-LANG") String lang,
                                                   @Body VehicleAddInOutModel modal);

    /**
     * Overloads the other uploadImage through a different parameter list. This version posts to
     * the fixed upload-s3-file path with one file part and a part named name, and it sends no
     * signature, token or language header.
     */
    @Multipart
    @POST("upload-s3-file")
    Call<UploadFileReceiveModel> uploadImage(@Part MultipartBody.Part rectImage, @Part("name") RequestBody Imageupload);

    /**
     * Fetches notifications with the standard token-bearing header set. The reply type is
     * NotificationReceiveModel.
     */
    @POST
    Call<NotificationReceiveModel> Notification(@Url String url,
                                                @Header("X-APP-TOKEN") String user_token,
                                                @Header("Content-Type") String content_type,
                                                @Header("X-APP-SING") String app_sign,
                                                @Header("X-APP-LANG") String lang,
                                                @Body NotificationModel modal);

    /**
     * Fetches maintenance service entries. AcceptService and RejectService at the end of the
     * interface send separate request models for accepting or rejecting a service.
     */
    @POST
    Call<MaintenanceServiceReceiveModel> Service(@Url String url,
                                                 @Header("X-APP-TOKEN") String user_token,
                                                 @Header("Content-Type") String content_type,
                                                 @Header("X-APP-SING") String app_sign,
                                                 @Header("X-APP-LANG") String lang,
                                                 @Body MaintenanceServiceModel modal);

    /**
     * Sends an OTP request with the session token. This differs from the login OTP calls, which
     * carry no token.
     */
    @POST
    Call<OtpRecieveModel> OtpSend(@Url String url,
                                  @Header("X-APP-TOKEN") String user_token,
                                  @Header("Content-Type") String content_type,
                                  @Header("X-APP-SING") String app_sign,
                                  @Header("X-APP-LANG") String lang,
                                  @Body OtpModel modal);

    /**
     * Every header here is a constant, including Content-Type application/json and language en, so
     * this call cannot follow a language chosen at runtime. The trailing comma inside the array
     * initializer is legal Java.
     */
    @POST("login/verify-otp")
    @Headers({"Content-Type:application/json", "X-APP-SING:app_sign", "X-APP-LANG:en",})
    Call<LoginOtpVerificationRecieveModel> LoginVerificationOtp(@Body LoginOtpVerificationModel model);

    /**
     * Requests the login OTP again, with the same constant headers. The reply reuses
     * LoginRecieveModel, the type LoginSendOtp returns.
     */
    @POST("login/resend-otp")
    @Headers({"Content-Type:application/json", "X-APP-SING:app_sign", "X-APP-LANG:en"})
    Call<LoginRecieveModel> LoginVerificationResendOtp(@Body LoginResendModel model);

    /**
     * Lists notices. DeleteNotice, AddNotice and UpdateNotice handle the other notice operations
     * with the same headers.
     */
    @POST
    Call<AllListReceiveNoticeModel> Notice(@Url String url,
                                           @Header("X-APP-TOKEN") String user_token,
                                           @Header("Content-Type") String content_type,
                                           @Header("X-APP-SING") String app_sign,
                                           @Header("X-APP-LANG") String lang,
                                           @Body AllListNoticeModel modal);

    /**
     * Deletes a notice described by DeleteNoticeModel. The reply type is also used by DeleteEvent.
     */
    @POST
    Call<DeleteRecieveNoticeModel> DeleteNotice(@Url String url,
                                                @Header("X-APP-TOKEN") String user_token,
                                                @Header("Content-Type") String content_type,
                                                @Header("X-APP-SING") String app_sign,
                                                @Header("X-APP-LANG") String lang,
                                                @Body DeleteNoticeModel modal);

    /**
     * Lists events through AllListEventModel and reads AllListEventReceiveModel.
     */
    @POST
    Call<AllListEventReceiveModel> Event(@Url String url,
                                         @Header("X-APP-TOKEN") String user_token,
                                         @Header("Content-Type") String content_type,
                                         @Header("X-APP-SING") String app_sign,
                                         @Header("X-APP-LANG") String lang,
                                         @Body AllListEventModel modal);

    /**
     * Shares DeleteRecieveNoticeModel with DeleteNotice, so both deletions are read through one
     * response shape, and a change to that class affects both.
     */
    @POST
    Call<DeleteRecieveNoticeModel> DeleteEvent(@Url String url,
                                               @Header("X-APP-TOKEN") String user_token,
                                               @Header("Content-Type") String content_type,
                                               @Header("X-APP-SING") String app_sign,
                                               @Header("X-APP-LANG") String lang,
                                               @Body DeleteEventModel modal);

    /**
     * Adds a notice from AddNoticeModel. The reply is parsed as AddReceiveNoticeModel.
     */
    @POST
    Call<AddReceiveNoticeModel> AddNotice(@Url String url,
                                          @Header("X-APP-TOKEN") String user_token,
                                          @Header("Content-Type") String content_type,
                                          @Header("X-APP-SING") String app_sign,
                                          @Header("X-APP-LANG") String lang,
                                          @Body AddNoticeModel modal);


    /**
     * Sends UpdateEventModel but reads the reply as UpdateNoticeReceiveModel, the same type
     * UpdateNotice returns.
     */
    @POST
    Call<UpdateNoticeReceiveModel> UpdateEvent(@Url String url,
                                               @Header("X-APP-TOKEN") String user_token,
                                               @Header("Content-Type") String content_type,
                                               @Header("X-APP-SING") String app_sign,
                                               @Header("X-APP-LANG") String lang,
                                               @Body UpdateEventModel modal);

    /**
     * Posts to the same login path as loginUser, but as a JSON body with constant headers. Here
     * LoginModel is the request and LoginRecieveModel the reply, whereas loginUser uses LoginModel
     * as its reply.
     */
    @Headers({"Content-Type:application/json", "X-APP-SING:app_sign", "X-APP-LANG:en",})
    @POST("login")
    Call<LoginRecieveModel> LoginSendOtp(@Body LoginModel model);


    /**
     * Updates a notice from UpdateNoticeModel. It shares its reply type with UpdateEvent.
     */
    @POST
    Call<UpdateNoticeReceiveModel> UpdateNotice(@Url String url,
                                                @Header("X-APP-TOKEN") String user_token,
                                                @Header("Content-Type") String content_type,
                                                @Header("X-APP-SING") String app_sign,
                                                @Header("X-APP-LANG") String lang,
                                                @Body UpdateNoticeModel modal);


    /**
     * Lists surveys. DeleteSurvey, ShowResponseList and SendAllQuestion below use the same five
     * headers.
     */
    @POST
    Call<SurveylistRecieveModel> AllSurvey(@Url String url,
                                           @Header("X-APP-TOKEN") String user_token,
                                           @Header("Content-Type") String content_type,
                                           @Header("X-APP-SING") String app_sign,
                                           @Header("X-APP-LANG") String lang,
                                           @Body SurveylistModel modal);

    /**
     * Deletes a survey described by DeleteSurveymodel, with DeleteSurveyRecieveModel as the reply.
     */
    @POST
    Call<DeleteSurveyRecieveModel> DeleteSurvey(@Url String url,
                                                @Header("X-APP-TOKEN") String user_token,
                                                @Header("Content-Type") String content_type,
                                                @Header("X-APP-SING") String app_sign,
                                                @Header("X-APP-LANG") String lang,
                                                @Body DeleteSurveymodel modal);

    /**
     * Fetches survey responses into ShowResponseReceiveModel.
     */
    @POST
    Call<ShowResponseReceiveModel> ShowResponseList(@Url String url,
                                                    @Header("X-APP-TOKEN") String user_token,
                                                    @Header("Content-Type") String content_type,
                                                    @Header("X-APP-SING") String app_sign,
                                                    @Header("X-APP-LANG") String lang,
                                                    @Body ShowResponsemodel modal);


    /**
     * Submits survey questions as SendQuestionModel. The outcome is read from
     * SendQuestionRecieveModel.
     */
    @POST
    Call<SendQuestionRecieveModel> SendAllQuestion(@Url String url,
                                                   @Header("X-APP-TOKEN") String user_token,
                                                   @Header("Content-Type") String content_type,
                                                   @Header("X-APP-SING") String app_sign,
                                                   @Header("X-APP-LANG") String lang,
                                                   @Body SendQuestionModel modal);

    /**
     * Deletes a maid. The reply type is DeleteRecieveModel, not one of the guard or notice delete
     * replies.
     */
    @POST
    Call<DeleteRecieveModel> DeleteMaid(@Url String url,
                                        @Header("X-APP-TOKEN") String user_token,
                                        @Header("Content-Type") String content_type,
                                        @Header("X-APP-SING") String app_sign,
                                        @Header("X-APP-LANG") String lang,
                                        @Body DeleteMaidModel modal);


    /**
     * Updates a maid from UpdateMaidModel. The result is parsed into UpdateMaidReceiveModel.
     */
    @POST
    Call<UpdateMaidReceiveModel> UpdateMaid(@Url String url,
                                            @Header("X-APP-TOKEN") String user_token,
                                            @Header("Content-Type") String content_type,
                                            @Header("X-APP-SING") String app_sign,
                                            @Header("X-APP-LANG") String lang,
                                            @Body UpdateMaidModel modal);


    /**
     * Lists maintenance staff. The add, delete and update calls that follow use the same header
     * set, each with its own request model.
     */
    @POST
    Call<AllMaintenanceStaffRecieveModel> AllMaintenanceStaffList(@Url String url,
                                                                  @Header("X-APP-TOKEN") String user_token,
                                                                  @Header("Content-Type") String content_type,
                                                                  @Header("X-APP-SING") String app_sign,
                                                                  @Header("X-APP-LANG") String lang,
                                                                  @Body AllMaintenanceStaffModel modal);

    /**
     * Adds maintenance staff despite the List suffix in its name: it sends AddMaintenaceStaffModel
     * and reads AddMaintenaceStaffReceiveModel.
     */
    @POST
    Call<AddMaintenaceStaffReceiveModel> AddMaintenanceStaffList(@Url String url,
                                                                 @Header("X-APP-TOKEN") String user_token,
                                                                 @Header("Content-Type") String content_type,
                                                                 @Header("X-APP-SING") String app_sign,
                                                                 @Header("X-APP-LANG") String lang,
                                                                 @Body AddMaintenaceStaffModel modal);

    /**
     * Deletes maintenance staff through DeleteMaintenanceStaffModel and reads
     * DeleteMaintenaceStaffReceiveModel.
     */
    @POST
    Call<DeleteMaintenaceStaffReceiveModel> DeleteMaintenaceStaffList(@Url String url,
                                                                      @Header("X-APP-TOKEN") String user_token,
                                                                      @Header("Content-Type") String content_type,
                                                                      @Header("X-APP-SING") String app_sign,
                                                                      @Header("X-APP-LANG") String lang,
                                                                      @Body DeleteMaintenanceStaffModel modal);

    /**
     * Updates maintenance staff through UpdateMaintenanceStaffModel and reads
     * UpdateMaintenanceStaffReceiveModel.
     */
    @POST
    Call<UpdateMaintenanceStaffReceiveModel> UpdateMaintenanceStaffList(@Url String url,
                                                                        @Header("X-APP-TOKEN") String user_token,
                                                                        @Header("Content-Type") String content_type,
                                                                        @Header("X-APP-SING") String app_sign,
                                                                        @Header("X-APP-LANG") String lang,
                                                                        @Body UpdateMaintenanceStaffModel modal);


    /**
     * Accepts a maintenance service request. The reply is parsed into
     * AcceptMaintenanceReceiveServiceLead.
     */
    @POST
    Call<AcceptMaintenanceReceiveServiceLead> AcceptService(@Url String url,
                                                            @Header("X-APP-TOKEN") String user_token,
                                                            @Header("Content-Type") String content_type,
                                                            @Header("X-APP-SING") String app_sign,
                                                            @Header("X-APP-LANG") String lang,
                                                            @Body AcceptMaintenanceServiceModel modal);


    /**
     * Rejects a maintenance service request, sending RejectMantenanceSeviceModel and reading
     * RejectMaintenanceReceiveModel.
     */
    @POST
    Call<RejectMaintenanceReceiveModel> RejectService(@Url String url,
                                                      @Header("X-APP-TOKEN") String user_token,
                                                      @Header("Content-Type") String content_type,
                                                      @Header("X-APP-SING") String app_sign,
                                                      @Header("X-APP-LANG") String lang,
                                                      @Body RejectMantenanceSeviceModel modal);
}
