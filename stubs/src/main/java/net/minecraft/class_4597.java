package net.minecraft;

/**
 * Stand-in for Minecraft's VertexConsumerProvider. Text is printed when it is drawn, so drawing the
 * immediate provider has nothing left to do.
 */
public interface class_4597 {
    static class_4598 method_22991(class_287 buffer) {
        return new class_4598();
    }

    /**
     * Stand-in for VertexConsumerProvider.Immediate.
     */
    class class_4598 implements class_4597 {
        public void method_22993() {
        }
    }
}
