package com.ralsadex.guimanager.common.api;

import com.ralsadex.guimanager.common.packet.NettySerializable;
import com.ralsadex.guimanager.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.SneakyThrows;

import net.minecraft.class_2540;

import org.jetbrains.annotations.NotNull;

/**
 * General object used to declare method arguments.
 */
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@Getter
@Setter
public class ArgumentObject implements NettySerializable, ICopyable<ArgumentObject>, IParsable {
    private String className;

    private String objectJSON;

    /**
     * Creates a new Argument Object using some data.
     *
     * @param o The data to make the argument object from.
     */
    private ArgumentObject(Object o) {
        className = o.getClass().getName();
        objectJSON = GsonUtils.gson.toJson(o);
    }

    /**
     * Utility method used to make a list of arguments.
     *
     * @param args Objects to make into arguments.
     * @return Argument Objects.
     */
    public static List<ArgumentObject> of(Object... args) {
        List<ArgumentObject> objects = new ArrayList<>();
        for (Object o : args) {
            ArgumentObject obj = new ArgumentObject(o);
            objects.add(obj);
        }
        return objects;
    }

    @SneakyThrows
    public static Object[] extract(List<ArgumentObject> args) {
        Object[] objects = new Object[args.size()];
        for (int i = 0; i < args.size(); i++) {
            ArgumentObject obj = args.get(i);
            objects[i] = GsonUtils.gson.fromJson(obj.getObjectJSON(), Class.forName(obj.getClassName()));
        }
        return objects;
    }

    @Override
    public void encode(@NotNull class_2540 buffer) {
        buffer.method_10814(className);
        buffer.method_10814(objectJSON);
    }

    @Override
    public void decode(@NotNull class_2540 buffer) {
        className = buffer.method_19772();
        objectJSON = buffer.method_19772();
    }

    @Override
    public ArgumentObject copy() {
        return new ArgumentObject(className, objectJSON);
    }

    @Override
    public void parse(String placeholder, String value) {
        objectJSON = objectJSON.replace(placeholder, value);
    }
}
