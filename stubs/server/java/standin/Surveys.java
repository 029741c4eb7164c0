/*
 * Seeds its data at construction, before registering paths: one three-question survey answered by
 * the society's first four members, and eight grievances, two of them already replied to. The seed
 * reads server.society, so the society must exist before this class is built. Adding a survey
 * requires subject, description, both date strings and a non-empty queJson array whose items each
 * carry a non-blank QueText, and a new survey starts with no answers. Viewing responses pairs each
 * answer's response at index i with question i. A reply stores its text with a fresh reply id,
 * shown as Reply.Id, while unanswered grievances get an empty Reply. Unknown survey or grievance
 * ids are refused.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the society's surveys and residents' grievances. Residents answer surveys and raise
 * grievances from another app, so the seed holds one survey with their answers and a few
 * grievances, some already answered. Surveys the desk creates here get no answers.
 */
class Surveys {

    static class Survey {
        String id, subject, description, start, end;
        final List<String> questions = new ArrayList<>();
        /** One resident's answers, in question order: "1" yes, "2" no, "0" skipped. */
        final List<Answer> answers = new ArrayList<>();
    }

    static class Answer {
        final Society.Wing wing;
        final Society.Flat flat;
        final Society.Member member;
        final String[] responses;

        Answer(Society.Wing wing, Society.Flat flat, Society.Member member, String... responses) {
            this.wing = wing;
            this.flat = flat;
            this.member = member;
            this.responses = responses;
        }
    }

    static class Grievance {
        String id, subject, description, replyId, reply;
    }

    private final SocietyServer server;
    private final List<Survey> surveys = new ArrayList<>();
    private final List<Grievance> grievances = new ArrayList<>();

    Surveys(SocietyServer server) {
        this.server = server;
        seed();

        server.on("survey/list-surveys", false, request -> {
            JsonArray list = new JsonArray();
            for (Survey survey : surveys) {
                JsonObject json = new JsonObject();
                json.addProperty("SurveyId", survey.id);
                json.addProperty("Subject", survey.subject);
                json.addProperty("StartDateTime", survey.start);
                json.addProperty("EndDateTime", survey.end);
                list.add(json);
            }
            JsonObject data = new JsonObject();
            data.add("Surveys", list);
            return data;
        });
        server.on("survey/add-survey", false, request -> {
            Survey survey = new Survey();
            survey.subject = request.get("subject");
            survey.description = request.get("description");
            survey.start = request.get("startDateTime");
            survey.end = request.get("endDateTime");
            JsonElement questions = request.body.get("queJson");
            if (questions == null || !questions.isJsonArray() || questions.getAsJsonArray().size() == 0) {
                throw new SocietyServer.Refused("queJson is required");
            }
            for (JsonElement question : questions.getAsJsonArray()) {
                JsonElement text = question.isJsonObject() ? question.getAsJsonObject().get("QueText") : null;
                if (text == null || text.isJsonNull() || text.getAsString().trim().isEmpty()) {
                    throw new SocietyServer.Refused("Every question needs its QueText");
                }
                survey.questions.add(text.getAsString().trim());
            }
            survey.id = server.newId();
            surveys.add(survey);
            return message("Survey created");
        });
        server.on("survey/delete-survey", false, request -> {
            surveys.remove(survey(request.get("surveyId")));
            return message("Survey deleted");
        });
        server.on("survey/view-survey-response", false, request -> {
            Survey survey = survey(request.get("societySurveyId"));
            JsonArray users = new JsonArray();
            for (Answer answer : survey.answers) {
                JsonObject user = new JsonObject();
                user.addProperty("UserId", answer.member.id);
                user.addProperty("UserName", answer.member.name);
                user.addProperty("Mobile", answer.member.mobile);
                JsonObject details = new JsonObject();
                details.addProperty("Wing", answer.wing.name);
                details.addProperty("Flat", answer.flat.name);
                user.add("SocietyDetails", details);
                JsonArray responses = new JsonArray();
                for (int i = 0; i < survey.questions.size(); i++) {
                    JsonObject response = new JsonObject();
                    response.addProperty("SurveyQuestion", survey.questions.get(i));
                    response.addProperty("QueResponse", answer.responses[i]);
                    responses.add(response);
                }
                user.add("QuestionsResponse", responses);
                users.add(user);
            }
            JsonObject data = new JsonObject();
            data.add("SurveyReviewUsers", users);
            return data;
        });

        server.on("grievance/list-grievances", false, request -> {
            JsonArray list = new JsonArray();
            for (Grievance grievance : grievances) {
                JsonObject json = new JsonObject();
                json.addProperty("Id", grievance.id);
                json.addProperty("Subject", grievance.subject);
                json.addProperty("Description", grievance.description);
                // Always present; no Id while unanswered.
                JsonObject reply = new JsonObject();
                if (grievance.replyId != null) {
                    reply.addProperty("Id", grievance.replyId);
                }
                json.add("Reply", reply);
                list.add(json);
            }
            JsonObject data = new JsonObject();
            data.add("Grievances", list);
            return data;
        });
        server.on("grievance/reply-grievance", false, request -> {
            Grievance grievance = grievance(request.get("societyGrievanceId"));
            grievance.reply = request.get("reply");
            grievance.replyId = server.newId();
            return message("Reply sent");
        });
    }

    /** The seed: one survey answered by the first four residents, and grievances residents raised. */
    private void seed() {
        List<Answer> residents = new ArrayList<>();
        for (Society.Wing wing : server.society.wings) {
            for (Society.Flat flat : wing.flats) {
                for (Society.Member member : flat.members) {
                    residents.add(new Answer(wing, flat, member));
                }
            }
        }
        Survey survey = new Survey();
        survey.id = server.newId();
        survey.subject = "Clubhouse and gym";
        survey.description = "Tell the committee how the clubhouse should run.";
        survey.start = "2024-06-01,9:0";
        survey.end = "2024-06-15,18:0";
        survey.questions.add("Should the gym open at 5 am?");
        survey.questions.add("Do you want a yoga class on Sundays?");
        survey.questions.add("Is the clubhouse kept clean?");
        String[][] responses = {{"1", "1", "2"}, {"2", "1", "1"}, {"1", "0", "1"}, {"1", "2", "0"}};
        for (int i = 0; i < responses.length && i < residents.size(); i++) {
            Answer resident = residents.get(i);
            survey.answers.add(new Answer(resident.wing, resident.flat, resident.member, responses[i]));
        }
        surveys.add(survey);

        String[][] raised = {
                {"Water leakage in parking", "Water drips from the ceiling near slot 12 whenever the tank fills."},
                {"Lift not working", "The lift stops between the second and third floor since Monday."},
                {"Street light near the gate", "The light at the main gate has been off for a week."},
                {"Garbage pickup", "Garbage was not collected from the floor on Sunday."},
                {"Noise after midnight", "Loud music from the terrace until 2 am on Saturday."},
                {"Broken gym bench", "The bench press in the gym has a cracked seat."},
                {"Stray dogs", "Stray dogs sleep in the lobby of B wing at night."},
                {"Intercom dead", "The intercom of flat 304 has not worked for three days."}};
        // More than a screenful, so the list recycles its rows; two are answered already.
        String[] replies = {null, "The lift company is coming on Thursday.", null, null, null,
                "The bench is sent for repair.", null, null};
        for (int i = 0; i < raised.length; i++) {
            Grievance grievance = new Grievance();
            grievance.id = server.newId();
            grievance.subject = raised[i][0];
            grievance.description = raised[i][1];
            if (replies[i] != null) {
                grievance.reply = replies[i];
                grievance.replyId = server.newId();
            }
            grievances.add(grievance);
        }
    }

    private Survey survey(String id) throws SocietyServer.Refused {
        for (Survey survey : surveys) {
            if (survey.id.equals(id)) {
                return survey;
            }
        }
        throw new SocietyServer.Refused("Unknown survey " + id);
    }

    private Grievance grievance(String id) throws SocietyServer.Refused {
        for (Grievance grievance : grievances) {
            if (grievance.id.equals(id)) {
                return grievance;
            }
        }
        throw new SocietyServer.Refused("Unknown grievance " + id);
    }

    private static JsonObject message(String text) {
        JsonObject data = new JsonObject();
        data.addProperty("message", text);
        return data;
    }
}
