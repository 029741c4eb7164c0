/*
 * Builds a fixed in-memory society at construction: wings A and B, each with three flats named by
 * wing and floor (A-101, A-201, A-301), each holding one member taken in turn from six names. The
 * mobile number grows with the running count, so member 1 gets 98200 then 10137. Every id comes
 * from the server's shared counter. wing and flat refuse unknown ids, and register answers the
 * wings path only for society id "1", nesting members under flats under wings.
 */
package standin;

import java.util.ArrayList;
import java.util.List;

/**
 * The society that exists before the app touches it: its wings, their flats and the residents of
 * each flat. Residents use another app; here they are seed data that the other areas read.
 */
class Society {

    static class Member {
        final String id, name, mobile;

        Member(String id, String name, String mobile) {
            this.id = id;
            this.name = name;
            this.mobile = mobile;
        }
    }

    static class Flat {
        final String id, name;
        final List<Member> members = new ArrayList<>();

        Flat(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    static class Wing {
        final String id, name;
        final List<Flat> flats = new ArrayList<>();

        Wing(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    final SocietyServer server;
    final String id = "1";
    final String name = "Green Park Society";
    final List<Wing> wings = new ArrayList<>();

    Society(SocietyServer server) {
        this.server = server;
        String[] residents = {"Asha Rao", "Vikram Shah", "Meera Iyer", "Rohan Das", "Kavya Nair", "Arjun Mehta"};
        int resident = 0;
        for (String wingName : new String[]{"A", "B"}) {
            Wing wing = new Wing(server.newId(), wingName);
            for (int floor = 1; floor <= 3; floor++) {
                Flat flat = new Flat(server.newId(), wingName + "-" + floor + "01");
                flat.members.add(new Member(server.newId(), residents[resident % residents.length],
                        "98200" + String.format("%05d", 10000 + resident * 137)));
                resident++;
                wing.flats.add(flat);
            }
            wings.add(wing);
        }
    }

    Wing wing(String wingId) throws SocietyServer.Refused {
        for (Wing wing : wings) {
            if (wing.id.equals(wingId)) {
                return wing;
            }
        }
        throw new SocietyServer.Refused("Unknown wing " + wingId);
    }

    Flat flat(String flatId) throws SocietyServer.Refused {
        for (Wing wing : wings) {
            for (Flat flat : wing.flats) {
                if (flat.id.equals(flatId)) {
                    return flat;
                }
            }
        }
        throw new SocietyServer.Refused("Unknown flat " + flatId);
    }

    /** Registers the society's own paths (the wings list). */
    void register() {
        // The wings with their flats and each flat's members, as WingsRecieveModel reads them.
        server.on("society/list-society-wings", false, request -> {
            String societyId = request.get("societyId");
            if (!societyId.equals(id)) {
                throw new SocietyServer.Refused("Unknown society " + societyId);
            }
            com.google.gson.JsonArray wingList = new com.google.gson.JsonArray();
            for (Wing wing : wings) {
                com.google.gson.JsonArray flatList = new com.google.gson.JsonArray();
                for (Flat flat : wing.flats) {
                    com.google.gson.JsonArray memberList = new com.google.gson.JsonArray();
                    for (Member member : flat.members) {
                        com.google.gson.JsonObject json = new com.google.gson.JsonObject();
                        json.addProperty("UserId", member.id);
                        json.addProperty("UserName", member.name);
                        memberList.add(json);
                    }
                    com.google.gson.JsonObject json = new com.google.gson.JsonObject();
                    json.addProperty("Id", flat.id);
                    json.addProperty("Flat", flat.name);
                    json.add("FlatMembers", memberList);
                    flatList.add(json);
                }
                com.google.gson.JsonObject json = new com.google.gson.JsonObject();
                json.addProperty("Id", wing.id);
                json.addProperty("Wing", wing.name);
                json.add("WingFlats", flatList);
                wingList.add(json);
            }
            com.google.gson.JsonObject data = new com.google.gson.JsonObject();
            data.add("SocietyWings", wingList);
            return data;
        });
    }
}
