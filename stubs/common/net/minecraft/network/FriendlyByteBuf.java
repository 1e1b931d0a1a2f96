// Stand-in for Minecraft's FriendlyByteBuf: hands on to a netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public record FriendlyByteBuf(ByteBuf source) {
    public FriendlyByteBuf writeBoolean(boolean value) { source.writeBoolean(value); return this; }
    public boolean readBoolean() { return source.readBoolean(); }
}
