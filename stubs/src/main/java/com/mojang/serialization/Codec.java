// Stand-in for DataFixerUpper (not the real library): a value codec, here only to and from a string.
package com.mojang.serialization;

public interface Codec<T> {
    Codec<Boolean> BOOL = new Codec<>() {
        @Override
        public String encode(Boolean value) {
            return value.toString();
        }

        @Override
        public Boolean decode(String text) {
            return Boolean.valueOf(text);
        }
    };

    String encode(T value);

    T decode(String text);
}
