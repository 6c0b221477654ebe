/*
 * Base for a GUI bound to one player and one config. open() hands this instance to the manager
 * from MythicalGUI. open(Object...) builds a fresh instance of the same concrete subclass by
 * reflection, using new constructor arguments, and opens that one instead.
 */
package com.ralsadex.guimanager.common.dto;

import com.ralsadex.guimanager.MythicalGUI;
import com.ralsadex.guimanager.common.api.config.GUIConfig;
import com.ralsadex.guimanager.common.api.dto.IProxy;

import dev.dranovio.logger.Logger;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import lombok.SneakyThrows;

import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

public abstract class ManagedGUI<T extends GUIConfig> {

    @NotNull
    private final class_3222 player;
    @NotNull
    private final T config;

    public ManagedGUI(@NotNull class_3222 player, @NotNull T config) {
        this.player = player;
        this.config = config;
    }

    public void open() {
        MythicalGUI.getInstance().getGuiManager().open(this);
    }

    /**
     * Checked reflection exceptions are rethrown unchecked through SneakyThrows.
     */
    @SneakyThrows
    public void open(Object... additionalArguments) {
        Object[] arguments = new Object[0];
        boolean copied = false;
        // When the first extra argument is already a class_3222, the arguments are used as given.
        // An empty array, or any other first argument, makes the player get prepended:
        // open("shop", 2) yields [player, "shop", 2].
        if (additionalArguments.length != 0) {
            arguments = new Object[additionalArguments.length];
            if (additionalArguments[0].getClass().equals(class_3222.class)) {
                System.arraycopy(additionalArguments, 0, arguments, 0, additionalArguments.length);
                copied = true;
            }
        }

        // Prepend this GUI's player when the caller did not pass one first
        if (!copied) {
            arguments = new Object[additionalArguments.length + 1];
            arguments[0] = this.getPlayer();
            System.arraycopy(additionalArguments, 0, arguments, 1, additionalArguments.length);
        }

        Class<?>[] argumentClasses = new Class[arguments.length];

        for (int i = 0; i < arguments.length; i++) {
            Object argument = arguments[i];
            // For a proxy whose handler is an IProxy, the real class is used, so the lookup
            // matches the constructor's declared type and not the generated proxy class.
            if (argument instanceof Proxy && Proxy.getInvocationHandler(argument) instanceof IProxy<?> iProxy) {
                argumentClasses[i] = iProxy.getRealClass();
            } else {
                argumentClasses[i] = argument.getClass();
            }
        }

        Constructor<ManagedGUI> constructor = null;
        try {
            // getConstructor needs a public constructor with exactly these types, so a boxed
            // Integer does not match an int parameter. The fallback then takes the last declared
            // constructor the loop sees with the same parameter count, whatever its visibility.
            constructor = (Constructor<ManagedGUI>) this.getClass().getConstructor(argumentClasses);
        } catch (NoSuchMethodException ignored) {
            for (Constructor<?> declaredConstructor : this.getClass().getDeclaredConstructors()) {
                if (declaredConstructor.getParameterCount() == argumentClasses.length) {
                    constructor = (Constructor<ManagedGUI>) declaredConstructor;
                }
            }

        }

        // Logs and returns without opening anything when neither lookup found a constructor.
        if (constructor == null) {
            Logger.error("No constructor with arguments " + Arrays.toString(arguments) + " was found");
            return;
        }

        ManagedGUI gui = constructor.newInstance(arguments);
        gui.open();
    }

    @NotNull
    public class_3222 getPlayer() {
        return player;
    }

    @NotNull
    public T getConfig() {
        return config;
    }
}
