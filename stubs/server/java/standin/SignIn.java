package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stand-in for the server's sign-in area: the pre-auth lookups (societies, master data, languages),
 * registration and login of security users with OTPs, the preferred language, and the OTP sent to
 * a staff member's mobile. Users live in memory; one security user is seeded.
 */
public class SignIn {

    /** The seeded security user's mobile number, registered before the app is used. */
    static final String SEEDED_MOBILE = "9876543210";

    /** Lookup tables of the platform: id, name (and code for languages). */
    static final String[][] VISIT_PURPOSES = {{"1", "Guest"}, {"2", "Delivery"}, {"3", "Cab"}, {"4", "Service"}};
    static final String[][] DESIGNATIONS = {{"1", "Security Guard"}, {"2", "Security Supervisor"}, {"3", "Gate Keeper"}};
    static final String[][] LANGUAGES = {{"1", "English", "en"}, {"2", "Hindi", "hi"}, {"3", "Marathi", "mr"}};

    static class User {
        String id, idString, mobile, isdCode, name, societyId, designationId, roleId, appTypeId, profilePic;
        String languageId = "1";
        /** False until the registration OTP is verified. */
        boolean registered;
        /** A login OTP has been sent and not yet used. */
        boolean loginOtpSent;
    }

    private final SocietyServer server;
    private final Map<String, User> users = new LinkedHashMap<>();

    /** The seeded security user's mobile, for tests. */
    public static String seededSecurityMobile() {
        return SEEDED_MOBILE;
    }

    /** The name of the preferred language stored for a registered mobile, for tests. */
    public String preferredLanguage(String mobile) {
        synchronized (server) {
            String id = byMobile(mobile).languageId;
            for (String[] row : LANGUAGES) {
                if (row[0].equals(id)) {
                    return row[1];
                }
            }
            return null;
        }
    }

    static String visitPurpose(String id) throws SocietyServer.Refused {
        return lookup(VISIT_PURPOSES, id, "visit purpose")[1];
    }

    static String[] lookup(String[][] table, String id, String what) throws SocietyServer.Refused {
        for (String[] row : table) {
            if (row[0].equals(id)) {
                return row;
            }
        }
        throw new SocietyServer.Refused("Unknown " + what + " " + id);
    }

    SignIn(SocietyServer server) {
        this.server = server;
        User seeded = new User();
        seeded.id = server.newId();
        seeded.idString = "SEC" + seeded.id;
        seeded.mobile = SEEDED_MOBILE;
        seeded.isdCode = "91";
        seeded.name = "Ramesh Patil";
        seeded.societyId = server.society.id;
        seeded.designationId = "1";
        seeded.registered = true;
        users.put(seeded.id, seeded);

        server.on("pre-auth/all-societies", true, request -> {
            JsonObject society = new JsonObject();
            society.addProperty("Id", server.society.id);
            society.addProperty("Society", server.society.name);
            JsonArray societies = new JsonArray();
            societies.add(society);
            JsonObject data = new JsonObject();
            data.add("Societies", societies);
            return data;
        });
        server.on("pre-auth/master-data", true, request -> {
            JsonObject data = new JsonObject();
            data.add("VisitPurposes", table(VISIT_PURPOSES, "VisitPurpose"));
            data.add("Designations", table(DESIGNATIONS, "Designation"));
            return data;
        });
        server.on("pre-auth/all-languages", true, request -> {
            JsonArray languages = new JsonArray();
            for (String[] row : LANGUAGES) {
                languages.add(language(row));
            }
            JsonObject data = new JsonObject();
            data.add("Languages", languages);
            return data;
        });

        server.on("registration", true, request -> {
            String mobile = request.get("mobile");
            String societyId = request.get("societyId");
            if (!societyId.equals(server.society.id)) {
                throw new SocietyServer.Refused("Unknown society " + societyId);
            }
            String designationId = lookup(DESIGNATIONS, request.get("userDesignationId"), "designation")[0];
            User user = byMobile(mobile);
            if (user != null && user.registered) {
                throw new SocietyServer.Refused("This mobile number is already registered");
            }
            if (user == null) {
                user = new User();
                user.id = server.newId();
                user.idString = "SEC" + user.id;
                user.mobile = mobile;
                users.put(user.id, user);
            }
            user.isdCode = request.get("isdCode");
            user.name = request.get("username");
            user.societyId = societyId;
            user.designationId = designationId;
            user.roleId = request.optional("userRoleId");
            user.appTypeId = request.optional("appTypeId");
            user.profilePic = request.optional("profilePic");
            server.makeOtp(mobile);
            return record(user, "Otp sent to your mobile");
        });
        server.on("registration/verify-otp", true, request -> {
            User user = pending(request.get("recordId"));
            checkOtp(user, request.get("otp"));
            user.registered = true;
            JsonObject data = new JsonObject();
            data.addProperty("message", "Registration successful");
            return data;
        });
        server.on("registration/resend-otp", true, request -> {
            User user = pending(request.get("recordId"));
            newOtp(user.mobile);
            return record(user, "Otp sent again");
        });

        server.on("login", true, request -> {
            User user = byMobile(request.get("mobile"));
            if (user == null || !user.registered) {
                throw new SocietyServer.Refused("This mobile number is not registered");
            }
            server.makeOtp(user.mobile);
            user.loginOtpSent = true;
            return record(user, "Otp sent to your mobile");
        });
        server.on("login/verify-otp", true, request -> {
            User user = registered(request.get("recordId"));
            if (!user.loginOtpSent) {
                throw new SocietyServer.Refused("Please ask for a new Otp");
            }
            checkOtp(user, request.get("otp"));
            user.loginOtpSent = false;
            JsonObject json = new JsonObject();
            json.addProperty("UserId", user.id);
            json.addProperty("UserIdString", user.idString);
            json.addProperty("Mobile", user.mobile);
            json.addProperty("IsdCode", user.isdCode);
            json.addProperty("UserDesignationId", user.designationId);
            json.addProperty("SocietyId", user.societyId);
            json.addProperty("AppToken", server.issueToken(user.id));
            json.addProperty("PreferredLanguageId", user.languageId);
            JsonObject data = new JsonObject();
            data.add("User", json);
            data.addProperty("message", "Login successful");
            return data;
        });
        server.on("login/resend-otp", true, request -> {
            User user = registered(request.get("recordId"));
            newOtp(user.mobile);
            user.loginOtpSent = true;
            return record(user, "Otp sent again");
        });

        server.on("user/modify-preferred-language", false, request -> {
            User user = users.get(request.userId);
            if (user == null) {
                throw new SocietyServer.Refused("Unknown user");
            }
            String[] language = lookup(LANGUAGES, request.get("preferredLanguageId"), "language");
            user.languageId = language[0];
            JsonObject data = new JsonObject();
            data.add("Language", language(language));
            data.addProperty("message", "Preferred language changed to " + language[1]);
            return data;
        });

        server.on("send-mobile-otp", false, request -> {
            String otp = server.makeOtp(request.get("mobile"));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            long now = System.currentTimeMillis();
            JsonObject data = new JsonObject();
            data.addProperty("OTP", otp);
            data.addProperty("GeneratedAt", format.format(new Date(now)));
            // When the code stops being valid, in the same format.
            data.addProperty("VapourTime", format.format(new Date(now + 10 * 60 * 1000)));
            data.addProperty("message", "Otp sent");
            return data;
        });
    }

    private User byMobile(String mobile) {
        for (User user : users.values()) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    private User pending(String recordId) throws SocietyServer.Refused {
        User user = users.get(recordId);
        if (user == null) {
            throw new SocietyServer.Refused("Unknown registration " + recordId);
        }
        if (user.registered) {
            throw new SocietyServer.Refused("This mobile number is already registered");
        }
        return user;
    }

    private User registered(String recordId) throws SocietyServer.Refused {
        User user = users.get(recordId);
        if (user == null || !user.registered) {
            throw new SocietyServer.Refused("Unknown user " + recordId);
        }
        return user;
    }

    /** A resent code always differs from the one it replaces. */
    private void newOtp(String mobile) {
        String old = server.otpFor(mobile);
        while (server.makeOtp(mobile).equals(old)) {
            // made the same four digits again: make another
        }
    }

    private void checkOtp(User user, String otp) throws SocietyServer.Refused {
        if (!otp.equals(server.otpFor(user.mobile))) {
            throw new SocietyServer.Refused("Invalid Otp");
        }
    }

    private static JsonObject record(User user, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("Id", user.id);
        JsonObject data = new JsonObject();
        data.add("User", json);
        data.addProperty("message", message);
        return data;
    }

    private static JsonArray table(String[][] rows, String nameKey) {
        JsonArray array = new JsonArray();
        for (String[] row : rows) {
            JsonObject json = new JsonObject();
            json.addProperty("Id", row[0]);
            json.addProperty(nameKey, row[1]);
            array.add(json);
        }
        return array;
    }

    private static JsonObject language(String[] row) {
        JsonObject json = new JsonObject();
        json.addProperty("Id", row[0]);
        json.addProperty("Language", row[1]);
        json.addProperty("LanguageCode", row[2]);
        return json;
    }
}
