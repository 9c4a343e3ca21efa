package app.core2;

import java.util.Objects;

/** How the user went through document onboarding, sent along with the document data. */
public class OnboardingInfo {
    private String channel;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public boolean equals(Object other) {
        // Subclass instances also compare by channel alone; two null channels are equal.
        return other instanceof OnboardingInfo && Objects.equals(channel, ((OnboardingInfo) other).channel);
    }

    @Override
    public int hashCode() {
        // Matches equals: hashes channel alone, giving 0 when it is null.
        return Objects.hashCode(channel);
    }
}
