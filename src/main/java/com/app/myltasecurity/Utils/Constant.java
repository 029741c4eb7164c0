/*
 * Holds relative URL paths, one constant per remote action. Most join a resource segment to an
 * action slug, as in guard/add-guard, and the constant name does not always match the action in
 * the path.
 */
package com.app.myltasecurity.Utils;

public class Constant {

    /**
     * SendOtp, UploadFile and Notification are the only paths with no resource segment before the
     * action.
     */
    public static final String SendOtp="send-mobile-otp";
    public static final String UploadFile="upload-s3-file";
    public static final String WingsListData="society/list-society-wings";
    public static final String AddGuard="guard/add-guard";
    public static final String AddMaintenanceStaff="maintenance-staff/add-maintenance-staff";
    public static final String AllGuard="guard/list-society-guards";
    public static final String AllMaidData="maid/list-society-maids";
    public static final String UpdateGuard="guard/update-guard";
    public static final String UpdateMaintenanceStaff="maintenance-staff/update-maintenance-staff";
    /**
     * The scan paths for guard, maid and maintenance staff share one shape: scan-<role>-qr-code
     * under that role's segment.
     */
    public static final String SecurityGuardQr="guard/scan-guard-qr-code";
    public static final String DeleteGuard="guard/delete-guard";
    public static final String DeleteMaintenanceStaff="maintenance-staff/delete-maintenance-staff";

    public static final String Event="event/list-events";
    public static final String AddEvent="event/add-event";
    public static final String UpdateEvent="event/update-event";
    public static final String DeleteEvent="event/delete-event";
    public static final String Notice="notice/list-notices";
    public static final String AddNotice="notice/add-notice";
    public static final String UpdateNotice="notice/update-notice";

    /**
     * Reject points to close-lead and Accept to accept-lead, both under maintenance-service,
     * alongside the Services listing path.
     */
    public static final String Reject="maintenance-service/close-lead";
    public static final String Accept="maintenance-service/accept-lead";
    public static final String DeleteNotice="notice/delete-notice";
    public static final String SurveyList="survey/list-surveys";
    /**
     * SendQuestionList creates a survey through survey/add-survey.
     */
    public static final String SendQuestionList="survey/add-survey";
    public static final String ListGrievance="grievance/list-grievances";
    /**
     * ReplayGrievance points to the reply-grievance action.
     */
    public static final String ReplayGrievance="grievance/reply-grievance";

    public static final String MaintenaceStaffQr="maintenance-staff/scan-maintenance-staff-qr-code";

    public static final String DeleteSurvey="survey/delete-survey";
    public static final String MaintenanceStaffList="maintenance-staff/list-society-maintenance-staffs";
    public static final String AddVisitor="visitor/add-visitor-at-gate";
    public static final String ShowAllVisitor="visitor/list-all-visitors";

    public static final String AddMaidData="maid/add-maid";

    public static final String DeleteMaid="maid/delete-maid";

    public static final String MaidQr="maid/scan-maid-qr-code";
    public static final String UpdateMaid="maid/update-maid";
    public static final String Services="maintenance-service/list-service-leads";
    /**
     * One path marks a vehicle in or out, while the inside and outside lists come from VehicleIn
     * and VehicleOutSide.
     */
    public static final String VehicleInOut="vehicle/mark-vehicle-inout";
    public static final String Notification="list-user-notification";

    public static final String VehicleIn="vehicle/list-inside-vehicles";
    public static final String VehicleOutSide="vehicle/list-outside-vehicles";
    public static final String PreApprovedVisitor="visitor/list-scheduled-visitors";
    /**
     * ScheduleVisitor's path allows an already scheduled visitor; PreApprovedVisitor is the path
     * that lists them.
     */
    public static final String ScheduleVisitor="visitor/allow-scheduled-visitor";
/**
 * ResponseSurveyList views survey responses; SurveyList is the path that lists the surveys
 * themselves.
 */
public static final String ResponseSurveyList="survey/view-survey-response";
/**
 * The language change path sits under the user segment.
 */
public static final String ChangeLanguage="user/modify-preferred-language";
}
