package me.Math0424.WitheredAPI.Armor.Type;

public enum ArmorType {

    JETPACK(new Jetpack()),
    SPEEDBOOTS(new SpeedBoots()),
    POWERLEGS(new PowerLegs());

    private final BaseArmor baseArmor;

    ArmorType(BaseArmor baseArmor) {
        this.baseArmor = baseArmor;
    }

    public BaseArmor getBaseArmor() {
        return baseArmor;
    }
}
