package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Stand-in for the desk's notifications and the maintenance-service leads that residents raise
 * from their own app. Both are seed data; a lead moves from "1" new to "2" accepted to "3" closed.
 * Their icons are small images made at start and served under files/.
 */
class Services {

    static class Notification {
        final String title, description, date, author;

        Notification(String title, String description, String date, String author) {
            this.title = title;
            this.description = description;
            this.date = date;
            this.author = author;
        }
    }

    static class Lead {
        String id, requestId, service, icon, status;
        Society.Member resident;
    }

    private final SocietyServer server;
    private final List<Notification> notifications = new ArrayList<>();
    private final List<Lead> leads = new ArrayList<>();

    Services(SocietyServer server) {
        this.server = server;
        seed();

        server.on("list-user-notification", false, request -> {
            JsonArray list = new JsonArray();
            for (Notification notification : notifications) {
                JsonObject json = new JsonObject();
                json.addProperty("Title", notification.title);
                json.addProperty("Description", notification.description);
                json.addProperty("CreatedDate", notification.date);
                json.addProperty("CreatedBy", notification.author);
                json.addProperty("IconUrl", server.url() + "files/notification.jpg");
                list.add(json);
            }
            JsonObject data = new JsonObject();
            data.add("Notifications", list);
            return data;
        });
        server.on("maintenance-service/list-service-leads", false, request -> {
            JsonArray list = new JsonArray();
            for (Lead lead : leads) {
                JsonObject json = new JsonObject();
                json.addProperty("MaintenanceServiceRequestLeadId", lead.id);
                json.addProperty("MaintenanceServiceRequestId", lead.requestId);
                json.addProperty("UserName", lead.resident.name);
                json.addProperty("Phone", lead.resident.mobile);
                json.addProperty("SubSection", lead.service);
                json.addProperty("SubSectionSmallIconUrl", server.url() + "files/" + lead.icon);
                json.addProperty("ServiceStatusId", lead.status);
                list.add(json);
            }
            JsonObject data = new JsonObject();
            data.add("MaintenanceServiceLeads", list);
            return data;
        });
        server.on("maintenance-service/accept-lead", false, request -> {
            Lead lead = lead(request);
            if (!lead.status.equals("1")) {
                throw new SocietyServer.Refused("Only a new lead can be accepted");
            }
            lead.status = "2";
            return message("Lead accepted");
        });
        server.on("maintenance-service/close-lead", false, request -> {
            Lead lead = lead(request);
            if (lead.status.equals("3")) {
                throw new SocietyServer.Refused("Lead is already closed");
            }
            lead.status = "3";
            return message("Lead closed");
        });
    }

    private void seed() {
        server.files.put("notification.jpg", icon(new Color(0x2E7D32)));
        notifications.add(new Notification("Water supply cut",
                "No water from 10 am to 2 pm on Saturday for tank cleaning.", "2024-06-10", "Secretary"));
        notifications.add(new Notification("Visitor parking",
                "Visitors must park in the basement from next week.", "2024-06-12", "Committee"));
        notifications.add(new Notification("Fire drill",
                "A fire drill will be held on Sunday at 11 am; guards please assist.", "2024-06-14", "Chairman"));

        List<Society.Member> residents = new ArrayList<>();
        for (Society.Wing wing : server.society.wings) {
            for (Society.Flat flat : wing.flats) {
                residents.addAll(flat.members);
            }
        }
        String[] services = {"Plumbing", "Electrical", "Carpentry", "Pest control"};
        Color[] colours = {new Color(0x1565C0), new Color(0xF9A825), new Color(0x6D4C41), new Color(0xC62828)};
        String[] statuses = {"1", "1", "2", "3"};
        for (int i = 0; i < services.length; i++) {
            Lead lead = new Lead();
            lead.id = server.newId();
            lead.requestId = server.newId();
            lead.service = services[i];
            lead.icon = "service-" + lead.requestId + ".jpg";
            server.files.put(lead.icon, icon(colours[i]));
            lead.status = statuses[i];
            lead.resident = residents.get(i % residents.size());
            leads.add(lead);
        }
    }

    /** The lead named by both ids of the request. */
    private Lead lead(SocietyServer.Request request) throws SocietyServer.Refused {
        String id = request.get("serviceRequestLeadId");
        String requestId = request.get("serviceRequestId");
        for (Lead lead : leads) {
            if (lead.id.equals(id) && lead.requestId.equals(requestId)) {
                return lead;
            }
        }
        throw new SocietyServer.Refused("Unknown lead " + id);
    }

    /** A small round icon in one colour, as JPEG bytes. */
    private static byte[] icon(Color colour) {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 48, 48);
        g.setColor(colour);
        g.fillOval(4, 4, 40, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static JsonObject message(String text) {
        JsonObject data = new JsonObject();
        data.addProperty("message", text);
        return data;
    }
}
