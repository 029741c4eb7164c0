package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the society's notice board: the notices and events the security desk posts. Both
 * start empty; an item sent with toWhom "0" is a draft, any other audience publishes it to the
 * named wings ("1" all, "2" some), flats ("3") or members ("4") of the seed society.
 */
class Notices {

    static class Item {
        String id, subject, description, activityDateTime, endDateTime, toWhom, toWhomIds, createdOn;
        /** Who a published item went to, by name, e.g. "flats A-101, A-201". */
        String audience;
        boolean published;
    }

    private final SocietyServer server;
    private final List<Item> notices = new ArrayList<>();
    private final List<Item> events = new ArrayList<>();

    Notices(SocietyServer server) {
        this.server = server;
        board("notice", "notices", "Notices", "noticeId", "Notice", notices, false);
        board("event", "events", "Events", "eventId", "Event", events, true);
    }

    /** Registers list, add, update and delete of one board. */
    private void board(String kind, String plural, String listKey, String idKey, String name,
                       List<Item> items, boolean event) {
        server.on(kind + "/list-" + plural, false, request -> {
            JsonArray list = new JsonArray();
            for (Item item : items) {
                list.add(toJson(item, event));
            }
            JsonObject data = new JsonObject();
            data.add(listKey, list);
            return data;
        });
        server.on(kind + "/add-" + kind, false, request -> {
            Item item = new Item();
            fill(item, request);
            item.id = server.newId();
            item.createdOn = new SimpleDateFormat("yyyy-MM-dd,H:m", Locale.US).format(new Date());
            items.add(item);
            return message(item.published ? name + " sent to " + item.audience : name + " saved as draft");
        });
        server.on(kind + "/update-" + kind, false, request -> {
            Item item = find(items, request.get(idKey), name);
            fill(item, request);
            return message(item.published ? name + " sent to " + item.audience : name + " updated");
        });
        server.on(kind + "/delete-" + kind, false, request -> {
            items.remove(find(items, request.get(idKey), name));
            return message(name + " deleted");
        });
    }

    private static Item find(List<Item> items, String id, String name) throws SocietyServer.Refused {
        for (Item item : items) {
            if (item.id.equals(id)) {
                return item;
            }
        }
        throw new SocietyServer.Refused("Unknown " + name.toLowerCase(Locale.US) + " " + id);
    }

    /** Checks the request fully, then copies it into the item. */
    private void fill(Item item, SocietyServer.Request request) throws SocietyServer.Refused {
        String subject = request.get("subject");
        String description = request.get("description");
        String from = request.get("activityDateTime");
        String to = request.get("endDateTime");
        String toWhom = request.get("toWhom");
        String ids = "0";
        List<String> names = new ArrayList<>();
        if (!toWhom.equals("0")) {
            ids = request.get("toWhomIds");
            for (String id : ids.split(",")) {
                names.add(audienceName(toWhom, id.trim()));
            }
        }
        item.subject = subject;
        item.description = description;
        item.activityDateTime = from;
        item.endDateTime = to;
        item.toWhom = toWhom;
        item.toWhomIds = ids;
        item.published = !toWhom.equals("0");
        item.audience = toWhom.equals("1") ? "all wings"
                : (toWhom.equals("2") ? "wings " : toWhom.equals("3") ? "flats " : "") + String.join(", ", names);
    }

    /** The name of one wing, flat or member of the audience; refuses an unknown id. */
    private String audienceName(String toWhom, String id) throws SocietyServer.Refused {
        switch (toWhom) {
            case "1":
            case "2":
                return server.society.wing(id).name;
            case "3":
                return server.society.flat(id).name;
            case "4":
                for (Society.Wing wing : server.society.wings) {
                    for (Society.Flat flat : wing.flats) {
                        for (Society.Member member : flat.members) {
                            if (member.id.equals(id)) {
                                return member.name;
                            }
                        }
                    }
                }
                throw new SocietyServer.Refused("Unknown member " + id);
            default:
                throw new SocietyServer.Refused("Unknown audience " + toWhom);
        }
    }

    private static JsonObject toJson(Item item, boolean event) {
        JsonObject json = new JsonObject();
        json.addProperty("Id", item.id);
        json.addProperty("Subject", item.subject);
        json.addProperty("Description", item.description);
        json.addProperty("ActivityDate", item.activityDateTime);
        json.addProperty("EndDate", item.endDateTime);
        if (event) {
            json.addProperty("CreatedOnDate", item.createdOn);
            json.addProperty("EndDateTime", item.endDateTime);
        }
        json.addProperty("IsPublished", item.published ? "1" : "0");
        return json;
    }

    private static JsonObject message(String text) {
        JsonObject data = new JsonObject();
        data.addProperty("message", text);
        return data;
    }
}
