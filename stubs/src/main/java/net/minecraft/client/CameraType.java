// Stand-in for net.minecraft.client.CameraType (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client;

public enum CameraType {
    FIRST_PERSON, THIRD_PERSON_BACK, THIRD_PERSON_FRONT;

    public boolean m_90612_() {
        return this == FIRST_PERSON;
    }
}
