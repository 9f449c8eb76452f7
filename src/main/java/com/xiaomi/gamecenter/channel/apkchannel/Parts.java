package com.xiaomi.gamecenter.channel.apkchannel;

// A pair: a part of an APK (its bytes) and the offset that it starts at.
public class Parts<A, B> {
    private final A first;
    private final B second;

    public Parts(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A first() {
        return this.first;
    }

    public B second() {
        return this.second;
    }

    public A getFirst() {
        return first();
    }

    public B getSecond() {
        return second();
    }
}
