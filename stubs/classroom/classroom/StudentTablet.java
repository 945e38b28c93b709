// Part of the classroom server stand-in: a student's tablet (not rebuilt here): logs a student of the seed into
// a room, keeps every frame the server sends it, and answers a quick-answer round.
package classroom;

import com.google.gson.JsonObject;
import com.valtetia.im.packets.Command;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StudentTablet implements Closeable {
    private final Socket socket;
    private final String uid;
    private final String room;
    /** Every frame received, its body with "command". */
    public final List<JsonObject> received = new CopyOnWriteArrayList<>();

    /** Connects to the server on 127.0.0.1:port and logs the student uid into room. */
    public StudentTablet(int port, String uid, String room) throws IOException {
        this.uid = uid;
        this.room = room;
        socket = new Socket(InetAddress.getLoopbackAddress(), port);
        Thread reader = new Thread(() -> {
            try {
                DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                while (true) {
                    received.add(Frames.read(in));
                }
            } catch (IOException e) {
                // closed
            }
        }, "student " + uid);
        reader.setDaemon(true);
        reader.start();
        JsonObject login = body(Command.COMMAND_LOGIN_REQ);
        login.addProperty("from", uid);
        login.addProperty("pwd", "");
        login.addProperty("userType", "2");
        send(login);
    }

    /** Answers the room's quick-answer round. */
    public void answer() throws IOException {
        JsonObject req = body(Command.COMMAND_STUDENT_SEND_START_QUICKLY_ANSWERED_REQ);
        req.addProperty("userId", uid);
        send(req);
    }

    /** Whether a frame with this command has arrived. */
    public boolean got(Command command) {
        for (JsonObject f : received) {
            if (f.get("command").getAsInt() == command.getNumber()) {
                return true;
            }
        }
        return false;
    }

    private JsonObject body(Command command) {
        JsonObject body = new JsonObject();
        body.addProperty("command", command.getNumber());
        body.addProperty("groupid", room);
        return body;
    }

    private void send(JsonObject body) throws IOException {
        Frames.write(socket.getOutputStream(), body);
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
