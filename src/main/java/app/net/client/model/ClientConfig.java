/*
 * Client settings assembled through the nested LoadCallback builder, whose chained setters fill
 * its own fields before build copies them into a new ClientConfig. The constructor reads each
 * value back through the builder's static accessors, so the config does not depend on the builder
 * after construction. Once built, only token and region have setters, though every field is also
 * public.
 */
package app.net.client.model;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

public class ClientConfig {
    public String endpoint;
    public String token;
    /**
     * These initializers are always overwritten by the only constructor, which copies the
     * builder's values.
     */
    public boolean enabled = false;
    public int level = -1;
    public String region;

    /**
     * A builder whose setters were never called yields level -1, enabled false and null strings; a
     * null builder throws NullPointerException at the first accessor.
     */
    public ClientConfig(LoadCallback builder) {
        this.level = LoadCallback.getLevel(builder);
        this.endpoint = LoadCallback.getEndpoint(builder);
        this.enabled = LoadCallback.isEnabled(builder);
        this.token = LoadCallback.getToken(builder);
        this.region = LoadCallback.getRegion(builder);
    }

    @Override
    public String toString() {
        // Joins level, enabled and the quoted string fields between label fragments decoded at
        // runtime; null strings print as null.
        return Base64DecryptUtils.decrypt(new byte[]{}, 8) + level + Base64DecryptUtils.decrypt(new byte[]{}, 158) + endpoint + "'" + HexDecryptUtils.decrypt(new byte[]{}, 134) + enabled +
                HexDecryptUtils.decrypt(new byte[]{}, 81) + token + "'" + Base64DecryptUtils.decrypt(new byte[]{}, 125) + region + "'}";
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Returns the token field unchanged; despite its name it creates no object.
     */
    public String build() {
        return token;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Builder whose setters return this so calls can chain, for example new
     * LoadCallback().setEndpoint(e).setLevel(2).build(). It has no region setter, so region stays
     * null unless the public field is assigned directly.
     */
    public static class LoadCallback {
        public String endpoint;
        public String token;
        public String region;
        public boolean enabled = false;
        public int level = -1;

        public LoadCallback setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public LoadCallback setEndpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public LoadCallback setToken(String token) {
            this.token = token;
            return this;
        }

        /**
         * Each call makes a fresh ClientConfig from the builder's current state, so changing the
         * builder afterwards leaves configs already built untouched.
         */
        public ClientConfig build() {
            return new ClientConfig(this);
        }

        public LoadCallback setLevel(int level) {
            this.level = level;
            return this;
        }

        /**
         * These static accessors are read only by the ClientConfig constructor.
         */
        public static String getRegion(LoadCallback builder) {
            return builder.region;
        }

        public static String getEndpoint(LoadCallback builder) {
            return builder.endpoint;
        }

        public static boolean isEnabled(LoadCallback builder) {

            return builder.enabled;
        }

        public static int getLevel(LoadCallback builder) {

            return builder.level;
        }

        public static String getToken(LoadCallback builder) {

            return builder.token;
        }
    }
}
