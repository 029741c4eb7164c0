package standin;

import com.google.gson.JsonObject;

/**
 * Stand-in for the server's file upload: keeps the uploaded bytes and answers the URL at which
 * this stand-in serves them back.
 */
class Uploads {

    Uploads(SocietyServer server) {
        server.on("upload-s3-file", true, request -> {
            if (request.file == null) {
                throw new SocietyServer.Refused("No file to upload");
            }
            String original = request.fileName == null ? "" : request.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            String name = server.newId() + "_" + (original.isEmpty() ? "file" : original);
            server.files.put(name, request.file);
            JsonObject data = new JsonObject();
            data.addProperty("FileUrl", server.url() + "files/" + name);
            data.addProperty("message", "File uploaded");
            return data;
        });
    }
}
