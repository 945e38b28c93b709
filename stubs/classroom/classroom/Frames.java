// Part of the classroom server stand-in (the school's classroom server, not rebuilt here): reads and writes
// the classroom frames: a 7-byte header [0] version 1, [1] mask (bit 0x20: a 4-byte sync sequence follows),
// [2] the command number, [3..6] the body length big-endian, then the body, UTF-8 JSON.
package classroom;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

final class Frames {
    private Frames() {
    }

    /** The next frame's body with its header's command number added as "command". */
    static JsonObject read(DataInputStream in) throws IOException {
        if (in.readByte() != 1) {
            throw new IOException("not a classroom frame");
        }
        if ((in.readByte() & 0x20) != 0) {
            in.readInt();
        }
        int command = in.readUnsignedByte();
        byte[] body = new byte[in.readInt()];
        in.readFully(body);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        JsonObject json = text.startsWith("{") ? new JsonParser().parse(text).getAsJsonObject() : new JsonObject();
        json.addProperty("command", command);
        return json;
    }

    static void write(OutputStream out, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ByteBuffer frame = ByteBuffer.allocate(7 + bytes.length);
        frame.put((byte) 1).put((byte) 0).put((byte) body.get("command").getAsInt()).putInt(bytes.length).put(bytes);
        synchronized (out) {
            out.write(frame.array());
            out.flush();
        }
    }
}
