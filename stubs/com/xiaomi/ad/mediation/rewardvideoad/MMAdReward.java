// Stand-in for the vendor mediation SDK: the reward that a watched video earns.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
    public String name;
    public int count;

    public MMAdReward(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
