package standin;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads a multipart/form-data body (what Retrofit's @Multipart sends) into a stand-in request. */
class Multipart {

    private static final Pattern BOUNDARY = Pattern.compile("boundary=(\"([^\"]*)\"|[^;\\s]+)");
    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("(?:^|;)\\s*filename=\"([^\"]*)\"");

    /**
     * Puts the part that has a filename into request.file and request.fileName, and every other
     * part into request.body as a string under its form name.
     */
    static void read(byte[] raw, String contentType, SocietyServer.Request request) throws SocietyServer.Refused {
        Matcher boundaryMatch = BOUNDARY.matcher(contentType);
        if (!boundaryMatch.find()) {
            throw new SocietyServer.Refused("Multipart body without boundary");
        }
        String boundary = boundaryMatch.group(2) != null ? boundaryMatch.group(2) : boundaryMatch.group(1);
        // ISO-8859-1 maps every byte to one char, so offsets in the text are offsets in the bytes.
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int start = text.indexOf(delimiter);
        while (start >= 0) {
            int partStart = start + delimiter.length();
            if (text.startsWith("--", partStart)) {
                break;
            }
            int next = text.indexOf("\r\n" + delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headersStart = text.startsWith("\r\n", partStart) ? partStart + 2 : partStart;
            int headersEnd = text.indexOf("\r\n\r\n", headersStart);
            if (headersEnd >= 0 && headersEnd < next) {
                readPart(text.substring(headersStart, headersEnd), text.substring(headersEnd + 4, next), request);
            }
            start = next + 2;
        }
    }

    private static void readPart(String headers, String content, SocietyServer.Request request) {
        String disposition = null;
        for (String line : headers.split("\r\n")) {
            if (line.toLowerCase().startsWith("content-disposition:")) {
                disposition = line.substring("content-disposition:".length()).trim();
            }
        }
        if (disposition == null) {
            return;
        }
        Matcher name = NAME.matcher(disposition);
        Matcher fileName = FILE_NAME.matcher(disposition);
        byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
        if (fileName.find()) {
            request.file = bytes;
            request.fileName = new String(fileName.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        } else if (name.find()) {
            request.body.addProperty(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }
}
