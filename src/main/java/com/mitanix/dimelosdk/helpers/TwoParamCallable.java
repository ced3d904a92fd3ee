package com.mitanix.dimelosdk.helpers;

public interface TwoParamCallable<R, A, B> {
    R call(A first, B second);
}
