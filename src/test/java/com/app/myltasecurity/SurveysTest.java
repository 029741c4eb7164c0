/*
 * Drives the survey and grievance screens through the dashboard. It creates surveys through the
 * subject, date and question screens, deletes them, reads residents' answers, checks the question
 * limits and replies to grievances. It also checks how each list behaves when a server path fails
 * with HTTP 500 or the stored token is one the server refuses. The helpers chain: openQuestions
 * fills the first form and reaches AddSurveyQuestion, addQuestion adds one entry, createSurvey
 * submits three and backs out to the list, and listedSurvey and rowAt reach rows by scrolling so
 * that recycled rows get bound.
 */
package com.app.myltasecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.activity.Show_Answer;
import com.app.myltasecurity.fragment.Survey_fragment.AddSurveyQuestion;
import com.app.myltasecurity.fragment.Survey_fragment.ShowResponse;
import com.app.myltasecurity.fragment.Survey_fragment.Survey_list;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Surveys (home tile 8) and grievances (home tile 10). */
public class SurveysTest extends AppTestCase {

    /**
     * Positions in the home tile list: 8 opens Survey_list and 10 opens Grievance_list, as
     * StartTest checks.
     */
    private static final int SURVEY_TILE = 8;
    private static final int GRIEVANCE_TILE = 10;

    @Test
    public void surveyCreatedWithThreeQuestionsIsListed() {
        DashBoardActivity dashboard = login();
        // createSurvey ends on the survey list, so listedSurvey can look the new row up straight
        // away.
        createSurvey(dashboard, "Parking rules");
        View row = listedSurvey(dashboard, "Parking rules");
        assertNotNull(row);
        // The expected texts follow from the year, month index 0, day and hour passed to
        // pickDateAndTime in openQuestions; month index 0 shows as 01.
        assertEquals("2030-01-10,9:30", ((TextView) row.findViewById(R.id.fromdate)).getText().toString());
        assertEquals("2030-01-20,18:30", ((TextView) row.findViewById(R.id.todate)).getText().toString());
    }

    @Test
    public void deletedSurveyLeavesTheList() {
        DashBoardActivity dashboard = login();
        createSurvey(dashboard, "Diwali decoration");
        RecyclerView list = dashboard.findViewById(R.id.Survey_cycle);
        View row = listedSurvey(dashboard, "Diwali decoration");
        // The current adapter is kept so that the wait below ends only once the list holds a
        // different adapter, which is how a reload shows here.
        RecyclerView.Adapter<?> before = list.getAdapter();
        row.findViewById(R.id.delete).performClick();
        // The list is loaded again after the delete.
        waitFor(() -> list.getAdapter() != before);
        // listedSurvey returns null only after checking every position, so null proves the subject
        // is gone from the whole list.
        assertNull(listedSurvey(dashboard, "Diwali decoration"));
    }

    @Test
    public void responsesListResidentsAndShowAnswersShowsTheirAnswers() {
        DashBoardActivity dashboard = login();
        openTile(dashboard, SURVEY_TILE);
        // This test creates no survey, so a survey with this subject must already be listed by the
        // server.
        listedSurvey(dashboard, "Clubhouse and gym").findViewById(R.id.ViewResponse).performClick();
        assertTrue(shown(dashboard, R.id.Home_container) instanceof ShowResponse);
        RecyclerView residents = dashboard.findViewById(R.id.Response_cycle);
        // Resident rows appear only after the responses load, so the first child is read once one
        // exists.
        waitFor(() -> residents.getChildCount() > 0);
        View first = residents.getChildAt(0);
        assertTrue(((TextView) first.findViewById(R.id.username)).length() > 0);
        assertTrue(((TextView) first.findViewById(R.id.wingsName)).length() > 0);

        first.findViewById(R.id.button).performClick();
        // The button starts Show_Answer, and next() gives back that activity so its list can be
        // read.
        Show_Answer answers = next(dashboard, Show_Answer.class);
        RecyclerView rows = answers.findViewById(R.id.Answer_cycle);
        // This survey holds three questions, so the wait is for exactly three answer rows.
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals("Question:Should the gym open at 5 am?",
                ((TextView) rows.getChildAt(0).findViewById(R.id.QuestionList)).getText().toString());
        for (int i = 0; i < 3; i++) {
            String answer = ((TextView) rows.getChildAt(i).findViewById(R.id.Response)).getText().toString();
            // Each answer must be Yes, No or the skipped text; passing answer as the message puts
            // the actual text into a failure.
            assertTrue(answer, answer.matches("Answer:Yes|Answer:No|Not Reply\\.\\.\\.Skip"));
        }
    }

    @Test
    public void surveyNeedsThreeQuestionsAndTakesAtMostTen() {
        DashBoardActivity dashboard = login();
        openQuestions(dashboard, "Lift timings");
        View submit = dashboard.findViewById(R.id.SubmitQuestion);
        TextView count = dashboard.findViewById(R.id.NoQuestion);
        addQuestion(dashboard, "Question 1");
        addQuestion(dashboard, "Question 2");
        // Submit stays hidden until a third question is added, which is the minimum checked here.
        assertEquals(View.GONE, submit.getVisibility());
        addQuestion(dashboard, "Question 3");
        assertEquals(View.VISIBLE, submit.getVisibility());
        // Questions 4 to 11 are eight more tries after three, so the eleventh goes past ten: the
        // screen refuses it with a toast and the counter stays at 10/10.
        for (int i = 4; i <= 11; i++) {
            addQuestion(dashboard, "Question " + i);
        }
        assertEquals("Your Limit has been crossed", ShadowToast.getTextOfLatestToast());
        assertEquals("Total No of Question :10/10", count.getText().toString());
    }

    @Test
    public void replyToAGrievanceShowsItAnswered() {
        DashBoardActivity dashboard = login();
        openTile(dashboard, GRIEVANCE_TILE);
        RecyclerView list = dashboard.findViewById(R.id.grievance_cycle);
        waitFor(() -> list.getAdapter() != null);
        Map<String, Boolean> answered = answeredBySubject(list);
        // The map keeps list order, so indexOf(false) on its values gives the adapter position of
        // the first grievance still open.
        int position = new ArrayList<>(answered.values()).indexOf(false);
        rowAt(list, position).findViewById(R.id.reply).performClick();
        // The reply button opens an AlertDialog whose view is the EditText for the reply.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("A plumber comes tomorrow.");
        RecyclerView.Adapter<?> before = list.getAdapter();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list is loaded again after the reply.
        waitFor(() -> list.getAdapter() != before);
        // Only that subject's entry flips to true, and comparing the whole maps then checks that
        // every other row kept its state. Subjects are the keys, so two grievances with the same
        // subject would fold into one entry.
        answered.put(new ArrayList<>(answered.keySet()).get(position), true);
        assertEquals(answered, answeredBySubject(list));
    }

    @Test
    public void surveyListSurvivesFailuresAndRefusals() {
        DashBoardActivity dashboard = login();
        createSurvey(dashboard, "Terrace garden");
        // The real token is kept so it can be put back after the refused calls below.
        String token = AppUtils.getAppToken(dashboard);

        // A delete that fails with an HTTP error ends the wait and says so.
        server.failWith("survey/delete-survey", 500);
        listedSurvey(dashboard, "Terrace garden").findViewById(R.id.delete).performClick();
        waitFor(() -> ShadowToast.showedToast("please try again"));
        // After the failure, the wait dialog must be closed rather than left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        server.recover();

        // A refused delete (the sign-in has expired) empties the list, and its rows go with it.
        AppUtils.setAppToken(dashboard, "expired");
        listedSurvey(dashboard, "Terrace garden").findViewById(R.id.delete).performClick();
        waitFor(() -> ShadowToast.showedToast("Please log in again"));
        // getChildCount counts bound row views, so 0 means no row is left on screen after the
        // refusal.
        assertEquals(0, ((RecyclerView) dashboard.findViewById(R.id.Survey_cycle)).getChildCount());
        // Restoring the token lets the later steps load the list again.
        AppUtils.setAppToken(dashboard, token);

        // A list that fails with an HTTP error hides the progress bar and says so.
        server.failWith("survey/list-surveys", 500);
        // Going back and opening the tile again makes the list load anew, this time against the
        // failing path.
        dashboard.onBackPressed();
        openTile(dashboard, SURVEY_TILE);
        waitFor(() -> ShadowToast.showedToast("Please try Again"));
        // The progress view is looked up in the view of the fragment just opened, not in the
        // activity.
        assertEquals(View.GONE, shown(dashboard, R.id.Home_container).getView().findViewById(R.id.custom).getVisibility());
        server.recover();

        // A reload refused after a successful delete leaves no rows either.
        dashboard.onBackPressed();
        openTile(dashboard, SURVEY_TILE);
        // The token is swapped only after the delete click, so the delete is sent and only the
        // reload that follows is refused.
        listedSurvey(dashboard, "Terrace garden").findViewById(R.id.delete).performClick();
        AppUtils.setAppToken(dashboard, "expired");
        // An earlier step already showed this same text, so without the reset showedToast would be
        // true at once.
        ShadowToast.reset();
        waitFor(() -> ShadowToast.showedToast("Please log in again"));
        assertEquals(0, ((RecyclerView) dashboard.findViewById(R.id.Survey_cycle)).getChildCount());
    }

    @Test
    public void surveyResponsesAndPostSurviveAFailingServer() {
        DashBoardActivity dashboard = login();
        // Only the responses path fails; the survey list before it loads normally.
        server.failWith("survey/view-survey-response", 500);
        openTile(dashboard, SURVEY_TILE);
        listedSurvey(dashboard, "Clubhouse and gym").findViewById(R.id.ViewResponse).performClick();
        View responses = shown(dashboard, R.id.Home_container).getView();
        waitFor(() -> ShadowToast.showedToast("please try again"));
        assertEquals(View.GONE, responses.findViewById(R.id.custom).getVisibility());
        // Two backs leave the responses screen and the survey list, returning home so
        // openQuestions can open the tile again.
        dashboard.onBackPressed();
        dashboard.onBackPressed();

        server.failWith("survey/add-survey", 500);
        // Cleared so that the wait below sees the toast from the failed post, not the earlier one
        // with the same text.
        ShadowToast.reset();
        openQuestions(dashboard, "Visitor parking");
        for (int i = 1; i <= 3; i++) {
            addQuestion(dashboard, "Visitor parking question " + i + "?");
        }
        dashboard.findViewById(R.id.SubmitQuestion).performClick();
        waitFor(() -> ShadowToast.showedToast("please try again"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void grievancesSurviveFailuresAndRefusals() {
        DashBoardActivity dashboard = login();
        // A list that fails with an HTTP error hides the progress bar and offers the retry box.
        server.failWith("grievance/list-grievances", 500);
        openTile(dashboard, GRIEVANCE_TILE);
        // The progress view is taken from the screen just opened, before the wait reads it.
        View progress = shown(dashboard, R.id.Home_container).getView().findViewById(R.id.custom);
        waitFor(() -> progress.getVisibility() == View.GONE);
        // The dialog still showing after the failure is the retry box. It is dismissed so that
        // later dialog checks see a fresh one.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        server.recover();
        dashboard.onBackPressed();

        // A reply that fails with an HTTP error ends the wait and says so.
        openTile(dashboard, GRIEVANCE_TILE);
        RecyclerView list = dashboard.findViewById(R.id.grievance_cycle);
        waitFor(() -> list.getAdapter() != null);
        server.failWith("grievance/reply-grievance", 500);
        // reply targets the first open grievance and returns once its dialog has closed.
        reply(list, "The guard will look into it.");
        waitFor(() -> ShadowToast.showedToast("Please try again"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        server.recover();

        // A reload refused (the sign-in has expired) after a reply empties the list and its rows.
        reply(list, "The guard will look into it.");
        AppUtils.setAppToken(dashboard, "expired");
        // Both must hold at once: the refusal toast has shown and no row is bound.
        waitFor(() -> ShadowToast.showedToast("Please log in again") && list.getChildCount() == 0);
    }

    /** Sends a reply to the first grievance that shows the reply button. */
    private static void reply(RecyclerView list, String text) {
        // As in the test above, list order turns the map index of the first false value into an
        // adapter position.
        int position = new ArrayList<>(answeredBySubject(list).values()).indexOf(false);
        rowAt(list, position).findViewById(R.id.reply).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog runs the button's listener, which sends the reply, before it dismisses.
        while (dialog.isShowing()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /**
     * Scrolls through the grievances (so rows are recycled) and tells for each subject whether
     * it shows as answered; each row shows either the reply button or the answered label.
     */
    private static Map<String, Boolean> answeredBySubject(RecyclerView list) {
        // LinkedHashMap keeps adapter order, which reply and replyToAGrievanceShowsItAnswered rely
        // on when they turn a map index into a position.
        Map<String, Boolean> answered = new LinkedHashMap<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = rowAt(list, i);
            boolean canReply = row.findViewById(R.id.reply).getVisibility() == View.VISIBLE;
            boolean isAnswered = row.findViewById(R.id.AlreadyReply).getVisibility() == View.VISIBLE;
            // Exactly one of the two must be visible; both visible or neither fails with the row
            // index.
            assertTrue("row " + i + " shows one of Reply and Already Reply", canReply != isAnswered);
            answered.put(((TextView) row.findViewById(R.id.subjectG)).getText().toString(), isAnswered);
        }
        return answered;
    }

    private static View rowAt(RecyclerView list, int position) {
        // Scrolling first makes the RecyclerView bind the row; a position that is off screen has
        // no view holder until then.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Home tile -> survey list -> add button -> subject, description, start and end -> Next. */
    private static void openQuestions(DashBoardActivity dashboard, String subject) {
        openTile(dashboard, SURVEY_TILE);
        dashboard.findViewById(R.id.Allow).performClick();
        shown(dashboard, R.id.Home_container);
        ((EditText) dashboard.findViewById(R.id.subject)).setText(subject);
        ((EditText) dashboard.findViewById(R.id.Description)).setText("What do residents think about " + subject);
        // Month index 0 is the first month, as Calendar months count from zero; the end comes ten
        // days and nine hours after the start.
        pickDateAndTime(dashboard.findViewById(R.id.fromdate), 2030, 0, 10, 9);
        pickDateAndTime(dashboard.findViewById(R.id.todate), 2030, 0, 20, 18);
        dashboard.findViewById(R.id.CreateQuestion).performClick();
        assertTrue(shown(dashboard, R.id.Home_container) instanceof AddSurveyQuestion);
    }

    private static void addQuestion(DashBoardActivity dashboard, String question) {
        ((EditText) dashboard.findViewById(R.id.question)).setText(question);
        // Each click adds the text now in the field to the list, so each call sets its own text
        // first.
        dashboard.findViewById(R.id.AddList).performClick();
    }

    /** Creates a survey of three questions through the screens and goes back to the survey list. */
    private static void createSurvey(DashBoardActivity dashboard, String subject) {
        openQuestions(dashboard, subject);
        for (int i = 1; i <= 3; i++) {
            addQuestion(dashboard, subject + " question " + i + "?");
        }
        dashboard.findViewById(R.id.SubmitQuestion).performClick();
        // The wait reads only the latest toast, so it ends when the success toast is the most
        // recent one.
        waitFor(() -> "Survey created".equals(ShadowToast.getTextOfLatestToast()));
        // Two backs pass the question screen and the details form to reach the survey list.
        dashboard.onBackPressed();
        dashboard.onBackPressed();
        assertTrue(shown(dashboard, R.id.Home_container) instanceof Survey_list);
    }

    /** The survey list's row for a subject once the list has loaded, or null when it is not listed. */
    private static View listedSurvey(DashBoardActivity dashboard, String subject) {
        RecyclerView list = dashboard.findViewById(R.id.Survey_cycle);
        waitFor(() -> list.getAdapter() != null);
        // Every position goes through rowAt, so rows that start off screen are bound and checked
        // too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = rowAt(list, i);
            if (withText(row, subject) != null) {
                return row;
            }
        }
        return null;
    }
}
