// Stands in for org.bukkit.util.Vector: a 3D vector whose operations change it and return it.
package org.bukkit.util;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * Equality here is identity, unlike Bukkit's Vector, whose equals compares coordinates within a
 * small epsilon.
 */
public class Vector {
    private double x, y, z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector add(Vector other) {
        x += other.x;
        y += other.y;
        z += other.z;
        return this;
    }

    public Vector subtract(Vector other) {
        return add(new Vector(-other.x, -other.y, -other.z));
    }

    public Vector multiply(double factor) {
        x *= factor;
        y *= factor;
        z *= factor;
        return this;
    }

    public Vector normalize() {
        return multiply(1 / Math.sqrt(x * x + y * y + z * z));
    }

    public Vector setY(double y) {
        this.y = y;
        return this;
    }

    public Location toLocation(World world) {
        return new Location(world, x, y, z);
    }
}
