/*
 * Tracks GUIs opened on the server under sequential IDs and runs callbacks that the client names
 * by method, resolving them by reflection on a worker pool. open assigns the next ID, stores the
 * GUI and sends an OpenGUIPacket to its player. The client answers with an ExecuteCallbackPacket
 * carrying that ID, which reaches the player-taking execute overload and is queued on the pool.
 * The worker checks that the GUI exists and belongs to the sender, then tries each method of that
 * name until one invokes without exception, logging every failure otherwise. activeServerGUIs is
 * shared between open and the worker threads.
 */
package com.ralsadex.guimanager.common.manager;

import com.ralsadex.guimanager.common.api.ArgumentObject;
import com.ralsadex.guimanager.common.api.dto.ClickType;
import com.ralsadex.guimanager.common.dto.ManagedGUI;
import com.ralsadex.guimanager.common.packet.impl.c2s.ExecuteCallbackPacket;
import com.ralsadex.guimanager.common.packet.impl.s2c.OpenGUIPacket;
import com.ralsadex.guimanager.utils.ReflectionUtils;

import dev.dranovio.logger.Debugger;
import dev.dranovio.logger.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

public class GUIManager {
    /**
     * Holds the last ID handed out; starting at 0 means the first GUI gets ID 1.
     */
    public long nextID = 0;
    /**
     * A concurrent map because pool threads read it while open writes to it.
     */
    public ConcurrentHashMap<Long, ManagedGUI<?>> activeServerGUIs = new ConcurrentHashMap<>(); //ID, GUI
    private final ExecutorService threadPool;


    public GUIManager(int threads){
        // Executors.newFixedThreadPool throws IllegalArgumentException when threads is zero or
        // negative.
        this.threadPool = Executors.newFixedThreadPool(threads);
    }

    /**
     * Synchronized so two concurrent opens cannot share one ID. The GUI is stored before the
     * packet goes out, so a callback arriving right after can already find it.
     */
    public synchronized void open(ManagedGUI<?> gui){
        nextID++;
        OpenGUIPacket packet = new OpenGUIPacket(nextID, gui.getConfig());
        activeServerGUIs.put(nextID, gui);
        packet.send(gui.getPlayer());
    }

    /**
     * Client-side overload: sends the request to the server, where ExecuteCallbackPacket.execute
     * adds the sending player and calls the overload below.
     */
    public void execute(long id, String methodName, @NotNull ClickType click, List<ArgumentObject> arguments){
        new ExecuteCallbackPacket(id, methodName, click, arguments).send();
    }



    public void execute(long id, String methodName, @NotNull class_3222 player, @NotNull ClickType click, List<ArgumentObject> arguments){
        // Returns at once; the callback runs later on a pool thread.
        threadPool.execute(() -> internalExecute(id, methodName, player, click, arguments));
    }

    private void internalExecute(long id, String methodName, @NotNull class_3222 player, @NotNull ClickType click, List<ArgumentObject> arguments){
        ManagedGUI<?> gui = activeServerGUIs.get(id);
        // An unknown ID and a GUI owned by someone else are rejected the same way, with only a log
        // line.
        if(gui == null || !belongsTo(gui, player)){
            Logger.error("Player " + player + " attempted to execute " + methodName + " on GUI " + id + " which is not open for them");
            return;
        }

        //Open is called directly instead of being resolved through reflection
        if(methodName.equals("open")){
            // With no arguments the no-arg open() is used; otherwise the extracted values go to
            // open(Object...).
            if(arguments.isEmpty()) gui.open();
            else gui.open(ArgumentObject.extract(arguments));
            return;
        }

        Class<?> clazz = gui.getClass();
        List<Method> methods = ReflectionUtils.getMethods(clazz, methodName);

        List<Exception> exceptions = new ArrayList<>();
        // Overloads are tried in the order ReflectionUtils returns them, and the first that
        // invokes without an exception ends the loop.
        for (Method method: methods){
            Exception e = invokeMethod(gui, method, player, click, arguments);
            if(e == null){ //No exception has been raised
                // Earlier overloads' failures are discarded once one succeeds, so nothing is
                // logged.
                exceptions.clear();
                break;
            }
            //An exception has been raised
            exceptions.add(e);
        }

        if(!exceptions.isEmpty()){
            Logger.error("Attempted to invoke all methods. These are the errors that were raised");
            for (Exception e: exceptions) {
                Logger.error(e.getMessage());
                if(Debugger.isEnabled()) e.printStackTrace();
            }
            Logger.error("Could not execute " + clazz + "#" + methodName);
            // Lists each candidate's parameter types by index, for comparison with the received
            // values printed below.
            for (int i=0; i<methods.size(); i++){
                Method method = methods.get(i);
                Logger.error(i + ":");
                Logger.error("  Expected:");
                for (Class<?> parameterType:method.getParameterTypes()) {
                    Logger.error("   - " + parameterType.getName());
                }
            }

            Logger.error("");
            Logger.error("Got:");
            Logger.error(" - Player: " + player);
            Logger.error(" - Click: " + click);
            for (Object arg:arguments){
                Logger.error(" - " + arg.getClass().getName() + " (" + arg + ")");
            }
        }
    }

    private boolean belongsTo(@NotNull ManagedGUI<?> gui, @NotNull class_3222 player){
        class_3222 owner = gui.getPlayer();
        // Compares method_5667() of owner and sender; a GUI without an owner matches no one.
        return owner != null && owner.method_5667().equals(player.method_5667());
    }

    private Exception invokeMethod(ManagedGUI<?> gui, @NotNull Method method, @NotNull class_3222 player, @NotNull ClickType click, List<ArgumentObject> arguments){
        // Only the first parameter of type class_3222 and the first of type ClickType are filled
        // automatically.
        Object[] args = new Object[method.getParameterCount()];
        List<Class<?>> parmTypes = Arrays.stream(method.getParameterTypes()).toList();
        int playerIndex = parmTypes.indexOf(class_3222.class);
        int clickIndex = parmTypes.indexOf(ClickType.class);

        if(playerIndex != -1) args[playerIndex] = player;
        if(clickIndex != -1) args[clickIndex] = click;

        Object[] additionalArgs = ArgumentObject.extract(arguments);

        try {
            int index = 0;
            // Fills the remaining empty slots left to right. Example: for m(String, class_3222,
            // Integer) with extracted values ["a", 5], the player goes to slot 1, "a" to slot 0,
            // and 5 skips slot 1 and lands in slot 2. Values beyond the free slots are never
            // placed.
            for (Object additionalArg : additionalArgs) {
                for (; index < args.length; index++) {
                    if (args[index] == null){
                        args[index] = additionalArg;
                        index++;
                        break;
                    }
                }
            }

            // setAccessible lets private callbacks be invoked.
            method.setAccessible(true);
            method.invoke(gui, args);
            return null;
        }catch (Exception e){
            // Failures from invoke, including InvocationTargetException wrapping whatever the
            // callback threw, are returned instead of thrown so the caller can try the next
            // overload.
            return e;
        }

    }
}
