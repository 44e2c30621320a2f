// Stand-in for the Paper/Bukkit API: an animal with an age (negative while a baby).
package org.bukkit.entity;

import org.bukkit.Location;

public class Animals extends LivingEntity {

    private int age;

    public Animals(EntityType type, Location location) {
        super(type, location);
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
