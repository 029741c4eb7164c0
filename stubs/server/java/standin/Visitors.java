package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the server's gate area: visitors added at the gate, visitors scheduled by residents
 * and allowed in at the gate, and the society's and residents' vehicles marked in and out.
 * Seeded with one scheduled visitor and a few vehicles; gate visitors start empty.
 */
class Visitors {

    static final String WAITING = "1";
    static final String ALLOWED = "2";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static class Visitor {
        String id, name, mobile, address, pic, purposeId, addedAt, status = WAITING;
        final List<Society.Flat> flats = new ArrayList<>();
        /** The day a resident scheduled the visit for; null for a visitor added at the gate. */
        LocalDate scheduledFor;
        /** When the visitor came in at the gate; null for a scheduled visitor not yet allowed. */
        LocalDateTime enteredAt;
    }

    static class Vehicle {
        String id, number, categoryId, flatId, ticketNo, parkingNo;
        boolean societyVehicle, inside;
    }

    private final SocietyServer server;
    private final Map<String, Visitor> visitors = new LinkedHashMap<>();
    private final Map<String, Vehicle> vehicles = new LinkedHashMap<>();

    Visitors(SocietyServer server) {
        this.server = server;
        Society society = server.society;

        Visitor scheduled = new Visitor();
        scheduled.id = server.newId();
        scheduled.name = "Sunil Kumar";
        scheduled.mobile = "9811122233";
        scheduled.address = "Kothrud, Pune";
        scheduled.purposeId = "1";
        scheduled.addedAt = "R";
        scheduled.flats.add(society.wings.get(0).flats.get(0));
        scheduled.scheduledFor = LocalDate.now();
        visitors.put(scheduled.id, scheduled);

        vehicle(true, null, "MH12 SV 4521", "2", "S-1", true);
        vehicle(true, null, "MH12 SV 7788", "1", "S-2", false);
        vehicle(false, society.wings.get(0).flats.get(0), "MH12 AB 1234", "2", "A-101-P1", true);
        vehicle(false, society.wings.get(1).flats.get(0), "MH14 CD 5678", "2", "B-101-P1", false);
        vehicle(false, society.wings.get(0).flats.get(2), "MH12 EF 9012", "1", "A-301-P1", false);

        server.on("visitor/add-visitor-at-gate", false, request -> {
            societyOf(request);
            Visitor visitor = new Visitor();
            visitor.name = request.get("visitorName");
            visitor.mobile = request.get("visitorMobile");
            visitor.address = request.get("visitorAddress");
            visitor.purposeId = request.get("visitPurposeId");
            SignIn.visitPurpose(visitor.purposeId);
            visitor.pic = request.optional("visitorPic");
            visitor.addedAt = request.optional("addedAt");
            for (JsonElement entry : flatsJson(request)) {
                JsonObject row = entry.getAsJsonObject();
                Society.Flat flat = flat(row.has("wingId") ? row.get("wingId").getAsString() : "",
                        row.has("flatId") ? row.get("flatId").getAsString() : "");
                if (!visitor.flats.contains(flat)) {
                    visitor.flats.add(flat);
                }
            }
            if (visitor.flats.isEmpty()) {
                throw new SocietyServer.Refused("Please choose a flat");
            }
            visitor.id = server.newId();
            visitor.enteredAt = LocalDateTime.now();
            visitors.put(visitor.id, visitor);
            JsonObject data = new JsonObject();
            data.add("Visitor", visitorJson(visitor));
            data.addProperty("message", "Visitor added");
            return data;
        });
        server.on("visitor/list-all-visitors", false, request -> {
            societyOf(request);
            LocalDate from = date(request.get("listDate"));
            JsonArray list = new JsonArray();
            for (Visitor visitor : visitors.values()) {
                if (visitor.enteredAt != null && !visitor.enteredAt.toLocalDate().isBefore(from)) {
                    list.add(visitorJson(visitor));
                }
            }
            return visitorList(list);
        });
        server.on("visitor/list-scheduled-visitors", false, request -> {
            societyOf(request);
            LocalDate from = date(request.get("listDate"));
            JsonArray list = new JsonArray();
            for (Visitor visitor : visitors.values()) {
                if (visitor.scheduledFor != null && visitor.status.equals(WAITING)
                        && !visitor.scheduledFor.isBefore(from)) {
                    list.add(visitorJson(visitor));
                }
            }
            return visitorList(list);
        });
        server.on("visitor/allow-scheduled-visitor", false, request -> {
            String id = request.get("visitRequestId");
            Visitor visitor = visitors.get(id);
            if (visitor == null) {
                throw new SocietyServer.Refused("Unknown visitor " + id);
            }
            if (!request.get("requestStatus").equals(ALLOWED)) {
                throw new SocietyServer.Refused("Unknown request status " + request.get("requestStatus"));
            }
            if (visitor.status.equals(ALLOWED)) {
                throw new SocietyServer.Refused("Visitor is already allowed");
            }
            visitor.status = ALLOWED;
            if (visitor.enteredAt == null) {
                visitor.enteredAt = LocalDateTime.now();
            }
            JsonObject data = new JsonObject();
            data.addProperty("message", "Visitor allowed");
            return data;
        });

        server.on("vehicle/list-inside-vehicles", false, request -> vehicleList(request, true, "InSideVehicles"));
        server.on("vehicle/list-outside-vehicles", false, request -> vehicleList(request, false, "OutSideVehicles"));
        server.on("vehicle/mark-vehicle-inout", false, request -> {
            String id = request.get("vehicleId");
            Vehicle vehicle = vehicles.get(id);
            if (vehicle == null) {
                throw new SocietyServer.Refused("Unknown vehicle " + id);
            }
            String status = request.get("inOutStatus");
            if (!status.equals("1") && !status.equals("2")) {
                throw new SocietyServer.Refused("Unknown in/out status " + status);
            }
            boolean in = status.equals("1");
            if (vehicle.inside == in) {
                throw new SocietyServer.Refused("Vehicle " + vehicle.number + " is already " + (in ? "inside" : "outside"));
            }
            vehicle.inside = in;
            if (in) {
                vehicle.ticketNo = "TK" + server.newId();
            }
            JsonObject data = new JsonObject();
            data.addProperty("message", "Vehicle " + vehicle.number + " marked " + (in ? "in" : "out"));
            return data;
        });
    }

    private void vehicle(boolean societyVehicle, Society.Flat flat, String number, String categoryId, String parkingNo, boolean inside) {
        Vehicle vehicle = new Vehicle();
        vehicle.id = server.newId();
        vehicle.societyVehicle = societyVehicle;
        vehicle.flatId = flat == null ? "" : flat.id;
        vehicle.number = number;
        vehicle.categoryId = categoryId;
        vehicle.parkingNo = parkingNo;
        vehicle.inside = inside;
        vehicle.ticketNo = "TK" + server.newId();
        vehicles.put(vehicle.id, vehicle);
    }

    private JsonObject vehicleList(SocietyServer.Request request, boolean inside, String key) throws SocietyServer.Refused {
        societyOf(request);
        JsonArray list = new JsonArray();
        for (Vehicle vehicle : vehicles.values()) {
            if (vehicle.inside == inside) {
                JsonObject json = new JsonObject();
                json.addProperty("Id", vehicle.id);
                json.addProperty("VehicleNo", vehicle.number);
                json.addProperty("VehicleImageUrl", "");
                json.addProperty("VehicleCategoryId", vehicle.categoryId);
                json.addProperty("FlatId", vehicle.flatId);
                json.addProperty("TicketNo", vehicle.ticketNo);
                json.addProperty("ParkingNo", vehicle.parkingNo);
                json.addProperty("IsSocietyVehicle", vehicle.societyVehicle ? "1" : "0");
                list.add(json);
            }
        }
        JsonObject data = new JsonObject();
        data.add(key, list);
        return data;
    }

    private void societyOf(SocietyServer.Request request) throws SocietyServer.Refused {
        String societyId = request.get("societyId");
        if (!societyId.equals(server.society.id)) {
            throw new SocietyServer.Refused("Unknown society " + societyId);
        }
    }

    /** flatsJson arrives as a JSON array of {wingId, flatId}, or as that array in a string. */
    private static JsonArray flatsJson(SocietyServer.Request request) throws SocietyServer.Refused {
        JsonElement value = request.body.get("flatsJson");
        if (value != null && value.isJsonPrimitive()) {
            value = new JsonParser().parse(value.getAsString());
        }
        if (value == null || !value.isJsonArray()) {
            throw new SocietyServer.Refused("flatsJson is required");
        }
        return value.getAsJsonArray();
    }

    /** A flat of flatsJson, by its wing id and flat id. */
    private Society.Flat flat(String wingId, String flatId) throws SocietyServer.Refused {
        Society.Wing wing = server.society.wing(wingId);
        for (Society.Flat flat : wing.flats) {
            if (flat.id.equals(flatId)) {
                return flat;
            }
        }
        throw new SocietyServer.Refused("Unknown flat " + flatId + " in wing " + wing.name);
    }

    private static LocalDate date(String value) throws SocietyServer.Refused {
        try {
            return LocalDate.parse(value);
        } catch (DateTimeParseException e) {
            throw new SocietyServer.Refused("listDate must be yyyy-MM-dd");
        }
    }

    private static JsonObject visitorList(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("VisitorDetails", list);
        return data;
    }

    private static JsonObject visitorJson(Visitor visitor) throws SocietyServer.Refused {
        JsonObject json = new JsonObject();
        json.addProperty("Id", visitor.id);
        json.addProperty("FlatId", visitor.flats.get(0).id);
        json.addProperty("VisitorName", visitor.name);
        json.addProperty("VisitorMobile", visitor.mobile);
        json.addProperty("VisitorAddress", visitor.address);
        json.addProperty("VisitorPic", visitor.pic);
        json.addProperty("VisitPurpose", SignIn.visitPurpose(visitor.purposeId));
        json.addProperty("RequestStatus", visitor.status);
        json.addProperty("EnteredAt", visitor.enteredAt == null ? "" : visitor.enteredAt.format(TIME));
        json.addProperty("ScheduledFor", visitor.scheduledFor == null ? "" : visitor.scheduledFor.toString());
        return json;
    }
}
