// Stand-in for the school's classroom server (not rebuilt here), which commands the students' tablets: a TCP
// server on 127.0.0.1 speaking the classroom frames (see Frames). It logs platform accounts into the rooms of
// the backend seed (code 10007, else 10008), answers heartbeats, keeps who is online in each room and the
// quick-answer round, pushes join and exit notices, and hands the teacher's commands on to the room's students.
package classroom;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valtetia.im.packets.Command;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Store;

public class ClassroomServer {
    public static final int LOGIN_OK = 10007;
    public static final int LOGIN_FAILED = 10008;

    /** One room: who is in it, the quick-answer round, and every command its teacher sent to the students. */
    public class Room {
        public final String id;
        /** uid -> connection, in joining order. */
        public final Map<String, Client> members = new LinkedHashMap<>();
        public boolean answering;
        public int maxCount;
        /** The students who answered this round: {id, name}. */
        public final List<String[]> answers = new ArrayList<>();
        /** The teacher's commands to the students (not the lists it asks for) in arrival order, each body with its "command". */
        public final List<JsonObject> received = new ArrayList<>();

        Room(String id) {
            this.id = id;
        }

        /** The uids online with this userType ("1" teacher, "2" student). */
        public List<String> online(String userType) {
            synchronized (ClassroomServer.this) {
                List<String> ids = new ArrayList<>();
                for (Client c : members.values()) {
                    if (userType.equals(c.userType)) {
                        ids.add(c.uid);
                    }
                }
                return ids;
            }
        }

        /** The names of the commands received, e.g. "COMMAND_TEACHER_LOCK_STUDENTS_REQ". */
        public List<String> commands() {
            synchronized (ClassroomServer.this) {
                List<String> names = new ArrayList<>();
                for (JsonObject r : received) {
                    names.add(String.valueOf(Command.valueOf(r.get("command").getAsInt())));
                }
                return names;
            }
        }
    }

    /** One connection; uid, nick, userType and room are set by a successful login. */
    public class Client implements Runnable {
        final Socket socket;
        String uid;
        String nick;
        String userType;
        Room room;

        Client(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            try {
                DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                while (true) {
                    handle(this, Frames.read(in));
                }
            } catch (IOException e) {
                leave(this);
                synchronized (ClassroomServer.this) {
                    clients.remove(this);
                }
            }
        }

        void send(JsonObject body) {
            try {
                Frames.write(socket.getOutputStream(), body);
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private final ServerSocket server;
    private final Thread accept;
    private final Store seed;
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final List<Client> clients = new ArrayList<>();

    /** Listens on 127.0.0.1:port (0 = a free one); accounts and rooms come from the backend's seed files. */
    public ClassroomServer(int port) throws IOException {
        seed = Store.load();
        seed.include("classroom.json");
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        accept = new Thread(() -> {
            try {
                while (true) {
                    Client client = new Client(server.accept());
                    synchronized (this) {
                        clients.add(client);
                    }
                    new Thread(client, "classroom client").start();
                }
            } catch (IOException e) {
                // closed by stop()
            }
        }, "classroom server");
        accept.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** The room with this id (its state is created on first use). */
    public synchronized Room room(String groupid) {
        Room room = rooms.get(groupid);
        if (room == null) {
            room = new Room(groupid);
            rooms.put(groupid, room);
        }
        return room;
    }

    /** Breaks the connection of the user uid, as a lost network would. */
    public synchronized void drop(String uid) {
        for (Room room : rooms.values()) {
            Client c = room.members.get(uid);
            if (c != null) {
                c.close();
            }
        }
    }

    /** Closes the port (it is free again on return) and every connection. */
    public void stop() throws IOException, InterruptedException {
        server.close();
        accept.join();
        synchronized (this) {
            for (Client c : clients) {
                c.close();
            }
        }
    }

    public static void main(String[] args) throws IOException {
        ClassroomServer s = new ClassroomServer(args.length > 0 ? Integer.parseInt(args[0]) : 3000);
        System.out.println("classroom server on 127.0.0.1:" + s.port());
    }

    private synchronized void handle(Client client, JsonObject req) {
        Command command = Command.valueOf(req.get("command").getAsInt());
        if (command == Command.COMMAND_HEARTBEAT_REQ) {
            client.send(body(Command.COMMAND_HEARTBEAT_REQ));
        } else if (command == Command.COMMAND_LOGIN_REQ) {
            login(client, req);
        } else if (client.room == null) {
            return;
        } else if (command == Command.COMMAND_STUDENT_SEND_START_QUICKLY_ANSWERED_REQ) {
            answer(client);
        } else if ("1".equals(client.userType)) {
            teacher(client, command, req);
        }
    }

    private void login(Client client, JsonObject req) {
        String uid = str(req, "from");
        String userType = str(req, "userType");
        Room room = seed.find("rooms", "roomId", str(req, "groupid")) == null ? null : room(str(req, "groupid"));
        JsonObject account = "1".equals(userType) ? seed.find("users", "uid", uid) : seed.find("students", "studentId", uid);
        boolean ok = room != null && account != null
                && (!"1".equals(userType) || account.get("password").getAsString().equals(str(req, "pwd")));
        JsonObject resp = body(Command.COMMAND_LOGIN_RESP);
        resp.addProperty("code", ok ? LOGIN_OK : LOGIN_FAILED);
        resp.addProperty("msg", ok ? "登录成功" : "登录失败");
        client.send(resp);
        if (!ok) {
            return;
        }
        leave(client);
        Client old = room.members.remove(uid);
        if (old != null) {
            old.room = null;
            old.close();
        }
        client.uid = uid;
        client.userType = userType;
        client.nick = account.get("1".equals(userType) ? "name" : "studentName").getAsString();
        client.room = room;
        notice(client, Command.COMMAND_JOIN_GROUP_NOTIFY_RESP);
        room.members.put(uid, client);
    }

    private synchronized void leave(Client client) {
        Room room = client.room;
        if (room != null && room.members.get(client.uid) == client) {
            room.members.remove(client.uid);
            notice(client, Command.COMMAND_EXIT_GROUP_NOTIFY_RESP);
        }
        client.room = null;
    }

    /** Tells the others in the client's room that it joined or left: {"data":{"user":{id,nick,userType}}}. */
    private void notice(Client client, Command command) {
        JsonObject user = new JsonObject();
        user.addProperty("id", client.uid);
        user.addProperty("nick", client.nick);
        user.addProperty("userType", client.userType);
        JsonObject data = new JsonObject();
        data.add("user", user);
        JsonObject notice = body(command);
        notice.add("data", data);
        for (Client c : new ArrayList<>(client.room.members.values())) {
            if (c != client) {
                c.send(notice);
            }
        }
    }

    private void teacher(Client client, Command command, JsonObject req) {
        Room room = client.room;
        JsonObject data = new JsonObject();
        if (command == Command.COMMAND_TEACHER_GET_ONLINE_STUDENTS_LIST_REQ) {
            JsonArray list = new JsonArray();
            for (String id : room.online("2")) {
                JsonObject s = new JsonObject();
                s.addProperty("id", id);
                list.add(s);
            }
            data.add("onlineStudentsList", list);
            reply(client, Command.COMMAND_TEACHER_GET_ONLINE_STUDENTS_LIST_RESP, data);
        } else if (command == Command.COMMAND_TEACHER_GET_QUICKLY_ANSWERED_LIST_REQ) {
            JsonArray list = new JsonArray();
            for (String[] a : room.answers) {
                JsonObject s = new JsonObject();
                s.addProperty("id", a[0]);
                s.addProperty("name", a[1]);
                list.add(s);
            }
            data.add("quicklyAnsweredUserList", list);
            reply(client, Command.COMMAND_TEACHER_GET_QUICKLY_ANSWERED_LIST_RESP, data);
        } else {
            room.received.add(req);
            if (command == Command.COMMAND_TEACHER_SEND_START_QUICKLY_ANSWERED_REQ) {
                room.answering = true;
                room.maxCount = req.get("maxCount").getAsInt();
                room.answers.clear();
            } else if (command == Command.COMMAND_TEACHER_SEND_STOP_QUICKLY_ANSWERED_REQ) {
                room.answering = false;
            }
            for (Client c : room.members.values()) {
                if ("2".equals(c.userType)) {
                    c.send(req);
                }
            }
        }
    }

    /** A student's answer counts while the round is open and not full, once per student. */
    private void answer(Client student) {
        Room room = student.room;
        if (!room.answering || room.answers.size() >= room.maxCount) {
            return;
        }
        for (String[] a : room.answers) {
            if (a[0].equals(student.uid)) {
                return;
            }
        }
        room.answers.add(new String[]{student.uid, student.nick});
        room.answering = room.answers.size() < room.maxCount;
        JsonObject data = new JsonObject();
        data.addProperty("userId", student.uid);
        data.addProperty("userName", student.nick);
        data.addProperty("groupid", room.id);
        for (Client c : room.members.values()) {
            if ("1".equals(c.userType)) {
                reply(c, Command.COMMAND_STUDENT_SEND_START_QUICKLY_ANSWERED_NOTIFY_RESP, data);
            }
        }
    }

    private static void reply(Client client, Command command, JsonObject data) {
        JsonObject resp = body(command);
        resp.add("data", data);
        client.send(resp);
    }

    private static JsonObject body(Command command) {
        JsonObject body = new JsonObject();
        body.addProperty("command", command.getNumber());
        return body;
    }

    private static String str(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
    }
}
