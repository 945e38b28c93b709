/*
 * Keeps one TCP connection from the teacher client to the classroom message server through the
 * OkSocket library, logs in over it and passes server messages on. The constructor opens a
 * connection manager with a 7-byte header parser and registers an adapter. connect stores the
 * credentials, and the adapter sends them as a login request once the socket is up. A successful
 * login response starts heartbeats, and later responses are dispatched by their JSON "command"
 * field to the InClassResponse listener. When a disconnect carries an exception, the adapter
 * clears the stored classroom state, ends any active screen casting and schedules a reconnect
 * after 500 ms.
 */
package com.example.administrator.teacherclient.utils.socket.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.daniulive.smartpublisher.BackgroudService;
import com.daniulive.smartpublisher.MainActivity;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.common.BusEventBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.utils.FloatScreenSyncManager;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.socket.data.HandShake2;
import com.example.administrator.teacherclient.utils.socket.data.PulseBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xuhao.android.libsocket.sdk.ConnectionInfo;
import com.xuhao.android.libsocket.sdk.OkSocket;
import com.xuhao.android.libsocket.sdk.OkSocketOptions;
import com.xuhao.android.libsocket.sdk.SocketActionAdapter;
import com.xuhao.android.libsocket.sdk.bean.IPulseSendable;
import com.xuhao.android.libsocket.sdk.bean.ISendable;
import com.xuhao.android.libsocket.sdk.bean.OriginalData;
import com.xuhao.android.libsocket.sdk.connection.IConnectionManager;
import com.xuhao.android.libsocket.sdk.connection.NoneReconnect;
import com.xuhao.android.libsocket.sdk.protocol.IHeaderProtocol;
import com.xuhao.android.libsocket.utils.NetUtils;
import com.valtetia.im.ImPacket;
import com.valtetia.im.ImStatus;
import com.valtetia.im.TcpPacket;
import com.valtetia.im.packets.Command;
import com.valtetia.im.packets.LoginReqBody;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class SocketManager {

    private final String TAG="socket_manager_response";
    private String IP;
    /**
     * The server port; the host comes from Constants.IP in the constructor.
     */
    private final int PORT=3000;
    /**
     * Heartbeat interval, passed through setFrequency to OkSocket's pulse frequency after each
     * successful connection.
     */
    private final String FREQUENCY="10000";

    private ConnectionInfo mInfo;
    private IConnectionManager mManager;

    /**
     * Login credentials saved by connect and read only when the adapter builds the login request,
     * so connect must run before the connection succeeds.
     */
    private String from;
    private String pwd;
    private String userType;
    private String groupId;

    @NonNull
    private IInClass.InClassResponse inClassResponse;

    public SocketManager(@NonNull IInClass.InClassResponse inClassResponse){
        this.inClassResponse=inClassResponse;
        IP= Constants.IP;
        initSocket();
    }

    /**
     * Builds options with 1024-byte read and write packages and a custom header protocol, then
     * opens the manager and registers the adapter so every socket event goes through it.
     */
    private void initSocket(){

        OkSocketOptions mOkOptions = new OkSocketOptions.Builder()
                .setWritePackageBytes(1024)
                .setReadPackageBytes(1024)
                .build();
        OkSocketOptions.Builder builder = new OkSocketOptions.Builder(mOkOptions);

        //设置Header解析
        builder.setHeaderProtocol(new IHeaderProtocol() {
            @Override
            public int getHeaderLength() {
                //根据自己的头文件长度返回
                return 7;
            }
            @Override
            public int getBodyLength(byte[] header, ByteOrder byteOrder) {
                //首字节为标识，包体长度在版本字节之后(高位在前)，带同步序号时后移4字节
                ByteBuffer bb = ByteBuffer.wrap(header);

               int index=0;
              byte magic=bb.get(index);

                // A first byte other than 1 returns -1 instead of a length.
                if (magic!=1)
                    return -1;

               index++;
               byte cmdLowByte=bb.get(index);
               if (ImPacket.decodeHasSynSeq(cmdLowByte)){
                   index+=4;
               }

              index++;
               byte version=bb.get(index);


               index++;
                int bodyLength=bb.getInt(index);

                return bodyLength;
            }
        });

        mInfo = new ConnectionInfo(IP,PORT);

        mManager=OkSocket.open(mInfo).option(builder.build());
        mManager.registerReceiver(adapter);
    }

    //连接
    public void connect(String from,String pwd,String userType,String groupId){
        // Cancels any reconnect still queued by a disconnection, so a manual connect does not race
        // a delayed one.
        reConnectHandler.removeCallbacksAndMessages(null);
        this.from=from;
        this.pwd=pwd;
        this.userType=userType;
        this.groupId=groupId;
        if (mManager==null){
            Log.e(TAG, "manager 未初始化");
        }else if (!mManager.isConnect()){
            mManager.connect();
        }
    }
    //断开
    public void disConnect(){
        if (mManager==null){
            Log.e(TAG, "manager 未初始化");
        }else {
            mManager.disconnect();
        }
    }
    private Handler reConnectHandler=new Handler(){
        // Any message reconnects. Only the delayed message sent from onSocketDisconnection goes to
        // this handler.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (mManager!=null){
                NetUtils.writeScreenTpPath("  connect...--");
                mManager.connect();
            }
        }
    };
    /**
     * false installs NoneReconnect, which turns off the library's own reconnection. true restores
     * the default reconnection manager, as is done on each successful connection.
     */
    public void isReconnect(boolean connect){
        if (!connect){
            mManager.option(new OkSocketOptions.Builder(mManager.getOption())
                    .setReconnectionManager(new NoneReconnect())
                    .setReadPackageBytes(1024)
                    .setWritePackageBytes(1024)
                    .build());
        }else {
            mManager.option(new OkSocketOptions.Builder(mManager.getOption())
                    .setReconnectionManager(OkSocketOptions.getDefault().getReconnectionManager())
                    .build());
        }
    }
    //频率
    private void setFrequency(String text){
        if (mManager==null){
            return;
        }

        try {
            long time=Long.parseLong(text);
            OkSocketOptions okOptions=new OkSocketOptions.Builder(mManager.getOption())
                    .setPulseFrequency(time)
                    .build();
            mManager.option(okOptions);
        }catch (NumberFormatException e){

        }
    }
    //手动触发心跳
    private void menualPulse(){
        if (mManager!=null){
            mManager.getPulseManager().trigger();
        }
    }
    //通讯管理器通讯适配器
    private SocketActionAdapter adapter=new SocketActionAdapter(){
        @Override
        public void onSocketConnectionSuccess(Context context, ConnectionInfo info, String action) {
            NetUtils.writeScreenTpPath("  onSocketConnectionSuccess...--");
            isReconnect(true);
            setFrequency(FREQUENCY);

            LoginReqBody loginReqBody = new LoginReqBody(from, pwd,groupId,userType);
            byte[] data = loginReqBody.toByte();
            TcpPacket packet = new TcpPacket(Command.COMMAND_LOGIN_REQ, data);
            HandShake2 sendable=new HandShake2(packet);
            mManager.send(sendable);
        }
        @Override
        public void onSocketDisconnection(Context context, ConnectionInfo info, String action, final Exception e) {
            String jrRoomId=SharePreferenceUtil.getValue("jrRoomId");
            NetUtils.writeScreenTpPath("  onSocketDisconnection2--");

            //判断是否开启了教室投屏
            String DPTP = SharePreferenceUtil.getValue("DPTP");//大屏投屏
            String SSTP = SharePreferenceUtil.getValue("SSTP");//手机投屏

            if(!"".equals(jrRoomId)){
                if("1".equals(DPTP)||"1".equals(SSTP)){
                    Intent intent =new Intent(MyApplication.getContext(),MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    SharePreferenceUtil.putValue("DPTP","0");
                    SharePreferenceUtil.putValue("SSTP","0");
                    Intent server = new Intent(MyApplication.getContext(), BackgroudService.class);
                    MyApplication.getContext().stopService(server);
                    intent.putExtra("handleType",1);
                    intent.putExtra("cancelType",1);
                    MyApplication.getContext().startActivity(intent);
                    FloatScreenSyncManager.getInstance(MyApplication.getContext()).setSyncText("未同屏","");
                    FloatScreenSyncManager.getInstance(MyApplication.getContext()).closeTpButton();
                }
            }
            // Room and class values are cleared on every disconnection, whether or not casting was
            // active, and BusEventBean(159) tells other screens.
            SharePreferenceUtil.putValue("jrRoomId","");
            SharePreferenceUtil.putValue("jrClassId","");
            SharePreferenceUtil.putValue("jrGradeName","");
            SharePreferenceUtil.putValue("jrClassName","");
            EventBus.getDefault().post(new BusEventBean(159));
            // A non-null exception means an abnormal drop. Earlier queued messages are removed
            // first so only one reconnect, 500 ms later, is pending.
            if (e != null) {
                Log.e(TAG, "异常断开:" + e.getMessage());
                ToastUtil.showText("网络异常，正在尝试重连...");
                NetUtils.writeScreenTpPath("  网络异常，正在尝试重连...--");
                reConnectHandler.removeCallbacksAndMessages(null);
                reConnectHandler.sendEmptyMessageDelayed(0, 500);
            }else {
                Log.e(TAG,"正常断开");
            }
        }
        @Override
        public void onSocketConnectionFailed(Context context, ConnectionInfo info, String action, Exception e) {
            Toast.makeText(context,"连接失败"+e.getMessage(),Toast.LENGTH_SHORT).show();
            Log.e(TAG,"连接失败"+e.getMessage());
            // A failed connection is reported as a failed login with an empty JSON object as its
            // result.
            loginState(false,"{}");
        }

        @Override
        public void onSocketReadResponse(Context context, ConnectionInfo info, String action, OriginalData data) {
            super.onSocketReadResponse(context, info, action, data);

            // The body (the bytes after the 7-byte header) is UTF-8 JSON, and its "command" number
            // picks the branch below.
            final String result = new String(data.getBodyBytes(), Charset.forName("utf-8"));
            JsonObject obj = (JsonObject) new JsonParser().parse(result).getAsJsonObject();
            int command = obj.get("command").getAsInt();//字段命令
            if (command == Command.COMMAND_LOGIN_RESP.getNumber()) {
                Log.e(TAG, "登陆成功回调：" + result);
                int code = obj.get("code").getAsInt();
                Log.e(TAG, "握手成功! 握手信息:" + code+". 开始心跳..");
               // Only status C10007 counts as a successful login. Any other code reports failure
               // and disconnects, and that disconnect carries no heartbeat setup.
               if (code==ImStatus.C10007.getCode())
                   loginState(true,result);
               else {
                   loginState(false,result);
                   mManager.disconnect();
                   return;
               }

               // The heartbeat packet has no body. It is set as the pulse sendable and pulsing
               // starts at the interval set on connection.
               TcpPacket packet=new TcpPacket(Command.COMMAND_HEARTBEAT_REQ,null);
                PulseBean bean=new PulseBean(packet);

                 mManager.getPulseManager().setPulseSendable(bean).pulse();

            } else if (command == Command.COMMAND_JOIN_GROUP_NOTIFY_RESP.getNumber()) {
                Log.e(TAG, "进入课堂通知：" + result);
                inClassResponse.listenerJoinInNotify(result);
            } else if (command == Command.COMMAND_EXIT_GROUP_NOTIFY_RESP.getNumber()) {
                Log.e(TAG, "退出课堂通知：" + result);
                inClassResponse.listenerExitNotify(result);
            } else if (command == Command.COMMAND_TEACHER_GET_QUICKLY_ANSWERED_LIST_RESP.getNumber()) {
                Log.e(TAG, "取得抢答列表请求响应：" + result);
                inClassResponse.listenerGetQuicklyAnsweredListBack(result);
            } else if (command == Command.COMMAND_TEACHER_GET_ONLINE_STUDENTS_LIST_RESP.getNumber()) {
                Log.e(TAG, "取得在线学生列表请求响应：" + result);
                inClassResponse.listenerGetOnlineStudentBack(result);
            } else if (command == Command.COMMAND_STUDENT_SEND_START_QUICKLY_ANSWERED_NOTIFY_RESP.getNumber()) {
                Log.e(TAG, "发送抢答通知：" + result);
                inClassResponse.listenerStudentSendQuicklyAnswerNotify(result);
            } else if (command == Command.COMMAND_HEARTBEAT_REQ.getNumber()) {
                // A heartbeat from the server feeds the pulse manager, which tells it the link is
                // still answering.
                Log.e(TAG, "收到心跳,喂狗成功");
                mManager.getPulseManager().feed();
            } else {
                Log.e(TAG, result);
            }
        }
        @Override
        public void onSocketWriteResponse(Context context, ConnectionInfo info, String action, ISendable data) {
            super.onSocketWriteResponse(context, info, action, data);
            byte[] sendBytes=data.parse();
            // Offset 7 skips the header defined by getHeaderLength, leaving only the JSON body.
            sendBytes=Arrays.copyOfRange(sendBytes,7,sendBytes.length);

            String ret=new String(sendBytes,Charset.forName("utf-8"));
        }

        @Override
        public void onPulseSend(Context context, ConnectionInfo info, IPulseSendable data) {
            super.onPulseSend(context, info, data);
            byte[] rawData=data.parse();
            // Strips the 7-byte header the same way. Outgoing heartbeat JSON names its field
            // "cmd", not "command".
            rawData=Arrays.copyOfRange(rawData,7,rawData.length);

            String jsonStr=new String(rawData,Charset.forName("utf-8"));
            JsonObject jsonObject = new JsonParser().parse(jsonStr).getAsJsonObject();

            int cmd=jsonObject.get("cmd").getAsInt();
            if (cmd==Command.COMMAND_HEARTBEAT_REQ.getNumber()){

            }
        }
    };




    //登录获取结果
    private void loginState(boolean isLoginSuccess,String result){
        inClassResponse.listenerLoginBack(isLoginSuccess,result);
    }



    /**
     * 发送消息
     * @param cmd 命令
     * @param msg 消息体
     * @return 已连接并发送时为true
     */
    public boolean sendMessage(Command cmd, com.valtetia.im.packets.Message msg) {
        // Returns false without sending when the manager is missing or not connected. true means
        // only that the packet was handed to the manager, not that the server received it.
        boolean isSuccess = false;
        if (mManager != null && mManager.isConnect()) {
            TcpPacket packet = new TcpPacket(cmd,msg.toByte());
            mManager.send(new HandShake2(packet));
            isSuccess= true;
        }
        return isSuccess;
    }

   
}
