/*
 * Keeps three in-memory registers, one Kind each for maids, guards and maintenance staff, built
 * and registered in the constructor. Each Kind maps its path prefix and its request-key and
 * reply-key stems onto five token-protected paths. Add takes a new id from the server and records
 * the caller's user id as creator. Add and update both require name and mobile, and keep the old
 * optional fields when a blank is sent. Delete removes by id, and scan flips the in/out state and
 * logs a timestamped entry. Replies use the long or short entry shape as the two flags choose, and
 * unknown ids are refused.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the society's staff registers: maids, guards and maintenance staff. The three kinds
 * work alike: the app adds, updates, deletes and lists people, and the gate scans their QR code
 * ("MAID#id", "SECURITY#id", "MAINTENANCE#id", the id being the list's "Id"), which marks the
 * person in or out and records the time. All lists start empty.
 */
class Staff {

    /** One scan at the gate. */
    static class Entry {
        final String time;
        final boolean in;

        Entry(String time, boolean in) {
            this.time = time;
            this.in = in;
        }
    }

    static class Person {
        final String id, createdBy;
        String name, mobile, isdCode, address, pic, idPic;
        boolean inside;
        final List<Entry> entries = new ArrayList<>();

        Person(String id, String createdBy) {
            this.id = id;
            this.createdBy = createdBy;
        }
    }

    /** One kind of staff: its paths, request keys and reply keys. */
    class Kind {
        final String word, request, reply, listKey;
        /** Whether the list / the add-update-delete replies use the long entry shape (Phone, ProfilePic, IdString...). */
        final boolean longList, longOthers;
        final List<Person> people = new ArrayList<>();

        Kind(String word, String request, String reply, String listKey, boolean longList, boolean longOthers) {
            this.word = word;
            this.request = request;
            this.reply = reply;
            this.listKey = listKey;
            this.longList = longList;
            this.longOthers = longOthers;
        }

        Person find(String id) throws SocietyServer.Refused {
            for (Person person : people) {
                if (person.id.equals(id)) {
                    return person;
                }
            }
            throw new SocietyServer.Refused("No " + word + " found");
        }

        JsonObject entry(Person person, boolean longShape) {
            JsonObject entry = new JsonObject();
            entry.addProperty("Id", person.id);
            entry.addProperty(reply + "Name", person.name);
            entry.addProperty(reply + "Address", person.address);
            if (longShape) {
                entry.addProperty("IdString", person.id);
                entry.addProperty("IsdCode", person.isdCode);
                entry.addProperty("Phone", person.mobile);
                entry.addProperty("ProfilePic", person.pic);
                entry.addProperty("IdProofPic", person.idPic);
                entry.addProperty("CreatedBy", person.createdBy);
            } else {
                entry.addProperty(reply + "Phone", person.mobile);
                entry.addProperty("ProfilePicUrl", person.pic);
                entry.addProperty("IdProofPicUrl", person.idPic);
            }
            entry.addProperty("VisitStatusId", person.inside ? "1" : "2");
            entry.addProperty("VisitStatus", person.inside ? "In" : "Out");
            entry.addProperty("VisitStatusColor", person.inside ? "#4CAF50" : "#F44336");
            return entry;
        }

        JsonObject data(List<Person> list, boolean longShape, String message) {
            JsonArray array = new JsonArray();
            for (Person person : list) {
                array.add(entry(person, longShape));
            }
            JsonObject data = new JsonObject();
            data.add(listKey, array);
            if (message != null) {
                data.addProperty("message", message);
            }
            return data;
        }

        /** Name and mobile are required; address, isd code and pictures change only when sent. */
        void fill(Person person, SocietyServer.Request request) throws SocietyServer.Refused {
            person.name = request.get(this.request + "Name");
            person.mobile = request.get(this.request + "Mobile");
            person.address = keep(request.optional(this.request + "Address"), person.address);
            person.isdCode = keep(request.optional("loggedInUserIsdCode"), person.isdCode);
            person.pic = keep(request.optional(this.request + "Pic"), person.pic);
            person.idPic = keep(request.optional(this.request + "IdPic"), person.idPic);
        }

        void register(String prefix, String list, String add, String update, String delete, String scan) {
            String title = Character.toUpperCase(word.charAt(0)) + word.substring(1);
            server.on(prefix + list, false, request -> data(people, longList, null));
            server.on(prefix + add, false, request -> {
                Person person = new Person(server.newId(), request.userId);
                person.isdCode = "91";
                fill(person, request);
                people.add(person);
                return data(List.of(person), longOthers, title + " added successfully");
            });
            server.on(prefix + update, false, request -> {
                Person person = find(request.get(this.request + "Id"));
                fill(person, request);
                return data(List.of(person), longOthers, title + " updated successfully");
            });
            server.on(prefix + delete, false, request -> {
                Person person = find(request.get(this.request + "Id"));
                people.remove(person);
                return data(List.of(person), longOthers, title + " deleted successfully");
            });
            server.on(prefix + scan, false, request -> {
                Person person = find(request.get(this.request + "Id"));
                person.inside = !person.inside;
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                person.entries.add(new Entry(time, person.inside));
                JsonObject data = new JsonObject();
                data.addProperty("message", title + " " + person.name + (person.inside ? " checked in at " : " checked out at ") + time);
                return data;
            });
        }
    }

    private final SocietyServer server;
    final Kind maids, guards, maintenanceStaff;

    Staff(SocietyServer server) {
        this.server = server;
        maids = new Kind("maid", "maid", "Maid", "SocietyMaids", false, false);
        maids.register("maid/", "list-society-maids", "add-maid", "update-maid", "delete-maid", "scan-maid-qr-code");
        guards = new Kind("guard", "guard", "Guard", "SocietyGuards", true, false);
        guards.register("guard/", "list-society-guards", "add-guard", "update-guard", "delete-guard", "scan-guard-qr-code");
        maintenanceStaff = new Kind("maintenance staff", "maintenanceStaff", "MaintenanceStaff", "SocietyMaintenanceStaffs", true, true);
        maintenanceStaff.register("maintenance-staff/", "list-society-maintenance-staffs", "add-maintenance-staff",
                "update-maintenance-staff", "delete-maintenance-staff", "scan-maintenance-staff-qr-code");
    }

    private static String keep(String sent, String old) {
        return sent == null || sent.trim().isEmpty() ? old : sent.trim();
    }
}
