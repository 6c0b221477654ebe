/*
 * Injects at the start of the static register method of class_3082 and cancels it. Its body never
 * runs, so nothing is added to the dispatcher.
 */
package com.ralsadex.guimanager.mixin;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_3082;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3082.class)
public abstract class MessageCommandMixin {
    @Inject(at = @At("HEAD"), method = "register", cancellable = true)
    private static void cancelRegister(CommandDispatcher<class_2168> dispatcher, CallbackInfo ci) {
        ci.cancel();
    }
}
