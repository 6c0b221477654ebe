/*
 * Carries a client's request to run a named callback on a server GUI: the GUI ID, method name,
 * click and arguments. The client builds it with the four-argument constructor and sends it. On
 * the server, decode refills the shared instance and execute hands the values, with the sending
 * player, to the GUI manager.
 */
package com.ralsadex.guimanager.common.packet.impl.c2s;

import com.ralsadex.guimanager.MythicalGUI;
import com.ralsadex.guimanager.common.api.ArgumentObject;
import com.ralsadex.guimanager.common.api.dto.ClickType;
import com.ralsadex.guimanager.common.packet.C2SPacket;
import com.ralsadex.guimanager.utils.BufferUtils;

import java.util.List;

import lombok.Getter;

import net.minecraft.class_2540;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

@Getter
public class ExecuteCallbackPacket implements C2SPacket {
    private long id;
    private String methodName;
    private ClickType click;
    private List<ArgumentObject> arguments;
    @Override
    public void encode(@NotNull class_2540 buffer) {
        // The write order here (id, name, click, arguments) must match the read order in decode.
        buffer.writeLong(id);
        buffer.method_10814(methodName);
        click.encode(buffer);
        BufferUtils.writeList(buffer, arguments);

        // Dumps fields to the log only in debug mode.
        printSelfVariable(true);
    }

    @Override
    public void decode(@NotNull class_2540 buffer) {
        id = buffer.readLong();
        methodName = buffer.method_19772();
        // A new ClickType is created on each decode, so the previous packet's click object is not
        // reused.
        click = new ClickType();
        click.decode(buffer);
        arguments = BufferUtils.readList(buffer, ArgumentObject.class);

        printSelfVariable(false);
    }

    @Override
    public void execute(class_3222 player) {
        MythicalGUI.getInstance().getGuiManager().execute(id, methodName, player, click, arguments);
    }

    public ExecuteCallbackPacket(long id, String methodName, ClickType click, List<ArgumentObject> arguments){
        this.id = id;
        this.methodName = methodName;
        this.click = click;
        this.arguments = arguments;
    }
    /**
     * ServerPacketManager needs this public no-argument constructor to create the receiving
     * instance.
     */
    public ExecuteCallbackPacket(){}
}
