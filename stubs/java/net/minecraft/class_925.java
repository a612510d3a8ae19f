// Stand-in for Minecraft's minecart renderer: fills the render state from the cart (its size; a cart has no display
// name of its own), then submits the cart and, where the state has a display name, its label.
package net.minecraft;

public class class_925<T extends class_1688, S extends class_10045> {

    public void method_62556(T cart, S state, float tickDelta) {
        state.field_53329 = cart.width;
        state.field_53330 = cart.height;
    }

    public void method_4063(S state, class_4587 matrices, class_11659 queue, class_12075 camera) {
        queue.submitModel(state);
        if (state.field_53337 != null) queue.submitLabel(state.field_53338, state.field_53337);
    }
}
