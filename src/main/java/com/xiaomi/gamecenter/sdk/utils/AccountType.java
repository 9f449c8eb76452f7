package com.xiaomi.gamecenter.sdk.utils;

// Kinds of account that a payment is made with.
public enum AccountType {
    MI, GUEST
}
